/*
 * Holds the current point total returned by the summary endpoint.
 */
package com.vallenix.android.wuniu.mine.points

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsSummary(
    /**
     * 当前积分
     */
    val currentPoints: Int
) {
    companion object
}
