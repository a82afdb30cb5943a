package com.vallenix.android.wuniu.search.question

import unnamed.XE

/**
 * historyList is null when the key is missing or holds null.
 */
@XE(generateAdapter = true)
data class SearchHistoryDataWrapper(
    val historyList: MutableList<SearchHistoryItem>?
)
