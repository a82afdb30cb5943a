/*
 * A success flag plus an optional message and an optional SearchQuestionItem list.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * 图片搜题结果
 */
data class ImageSearchResult(
    val success: Boolean,
    val message: String?,
    val searchList: List<SearchQuestionItem>?
)
