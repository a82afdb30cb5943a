/*
 * JSON model of one month's check-ins; the list may be null.
 */
package com.vallenix.android.wuniu.mine.checkin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInMouthInfo(
    val month: Int,
    val userCheckIns: List<CheckInWeekInfo>?
)
