package com.vallenix.android.wuniu.mine.checkin

import unnamed.JsonModel

@JsonModel(generateAdapter = true)
data class CheckInYearInfo(val yearIcon: String, val monthCheckIns: List<CheckInMouthInfo>?) {
}
