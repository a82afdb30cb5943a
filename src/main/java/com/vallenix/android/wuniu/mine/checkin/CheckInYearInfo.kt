/*
 * The year history response: an icon string and a nullable month list, which the record screen
 * requires to hold exactly 12 months.
 */
package com.vallenix.android.wuniu.mine.checkin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInYearInfo(val yearIcon: String, val monthCheckIns: List<CheckInMouthInfo>?) {
}
