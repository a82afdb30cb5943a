/*
 * Moshi-mapped paging counts: total items and pages, page size and current page.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TiPageInfo(
  val totalItem: Int,
  val totalPage: Int,
  val pageSize: Int,
  val currentPage: Int
)
