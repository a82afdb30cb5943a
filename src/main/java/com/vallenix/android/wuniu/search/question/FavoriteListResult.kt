/*
 * A pageInfo value and a mutable FavoriteItem list, both required in JSON.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * 收藏结果
 */
data class FavoriteListResult(
    val pageInfo: TiPageInfo,
    val list: MutableList<FavoriteItem>
)
