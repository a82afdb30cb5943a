/*
 * Top-level search history response; pageHistoryInfo is required and message is optional.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistoryResult(
    val success: Boolean,
    val message: String?,
    val pageHistoryInfo: SearchHistoryDataWrapper
)
