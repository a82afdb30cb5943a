package com.vallenix.android.wuniu.mine.points

import com.squareup.moshi.JsonClass

/**
 * Absent or null JSON fields become 0, false or an empty string.
 */
@JsonClass(generateAdapter = true)
data class PointsRecord(
    /**
     * 变化的点数
     */
    val points: Int,
    /**
     * true: 增加 false: 减少
     */
    val addition: Boolean,
    /**
     * 积分的详细说明
     */
    val brief: String,
    /**
     * 积分产生的时间(时间戳)
     */
    val createdTime: Long
)
