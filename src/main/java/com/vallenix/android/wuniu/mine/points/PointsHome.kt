/*
 * Server payload for the points home screen: balance, optional challenge tasks and optional
 * products.
 */
package com.vallenix.android.wuniu.mine.points

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsHome(
  val currentPoints: Int,
  val challengeTasks: List<PointsTask>?,
  val products: List<PointsProduct>?
)
