/*
 * One search record, a picture URL and a timestamp, plus two transient flags that
 * SearchHistoryItemJsonAdapter never serializes.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistoryItem(
    val searchPictureUrl: String,
    val searchTimestamp: Long,
    @Transient
    var dayFirst:Boolean=false,
    @Transient
    var dataLast:Boolean=false
)
