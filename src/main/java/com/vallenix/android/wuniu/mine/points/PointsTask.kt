/*
 * Describes one points task with its name, icon id, jump target and award, plus progress counted
 * against a threshold and a completed flag.
 */
package com.vallenix.android.wuniu.mine.points

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsTask(
    /**
     * 任务名称
     */
    val name: String,
    /**
     * 图标ID
     */
    val iconId: String,
    /**
     * 跳转目标
     */
    val jumpTo: String,
    /**
     * 完成任务 可获得积分
     */
    val awardPoints: Int,
    /**
     * 进度
     */
    val progress: Int,
    /**
     * 阈值
     */
    val threshold: Int,
    /**
     * true:任务完成 false:任务未完成
     */
    val completed: Boolean
)
