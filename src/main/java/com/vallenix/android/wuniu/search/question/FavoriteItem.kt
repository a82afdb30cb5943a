/*
 * One saved question together with its collectTime value.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * 单个收藏项
 */
data class FavoriteItem(
    val question: Question,
    val collectTime: Long
)
