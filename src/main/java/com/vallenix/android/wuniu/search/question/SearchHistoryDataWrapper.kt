/*
 * Wraps the possibly null list of search history entries.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistoryDataWrapper(
    val historyList: MutableList<SearchHistoryItem>?
)
