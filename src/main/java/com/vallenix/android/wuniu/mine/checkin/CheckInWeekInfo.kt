/*
 * A week's check-in record as it arrives from JSON, plus three values the record screen fills in
 * itself.
 */
package com.vallenix.android.wuniu.mine.checkin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInWeekInfo(
    val startTime: Long,
    val time: String,
    val points: Int,
    val status: CheckInStatus,
    val expired: Boolean,
    val currentWeek: Boolean,
) {
    /**
     * These transient fields are declared in the class body, so they are left out of equals,
     * hashCode and copy. The JSON adapter neither reads nor writes them.
     */
    @Transient
    var month: Int = 0

    @Transient
    var top: Boolean = false

    @Transient
    var bottom: Boolean = false
}
