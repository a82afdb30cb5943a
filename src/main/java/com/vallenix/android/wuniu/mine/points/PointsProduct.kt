/*
 * One mall product: its display name, thumbnail image and product web page URL.
 */
package com.vallenix.android.wuniu.mine.points

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsProduct(
  val name: String,
  val thumbnailImage: String,
  val productH5Url: String
)
