package com.vallenix.android.wuniu.search.question

import unnamed.XE

/**
 * pageHistoryInfo is required; success defaults to false when absent.
 */
@XE(generateAdapter = true)
data class SearchHistoryResult(
    val success: Boolean,
    val message: String?,
    val pageHistoryInfo: SearchHistoryDataWrapper
)
