package com.vallenix.android.wuniu.mine.checkin

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import unnamed.AppConstants
import unnamed.Da
import unnamed.RetrofitClient
import unnamed.eT
import unnamed.fY
import unnamed.qx

interface CheckInApi {

    @qx("user_check_in_tasks/latest")
    fun fetchLatestWeeks(): Da<BaseRsp<MutableList<CheckInWeekInfo>?>>

    @qx("user_check_in_tasks/year_history")
    fun fetchYearHistory(): Da<BaseRsp<CheckInYearInfo>>

    @eT("user_check_in_tasks")
    fun checkIn(@fY("start_time") weekStartTime: Long): Da<BaseRsp<Boolean>>

    /**
     * The companion implements the interface, so callers use CheckInApi.fetchYearHistory()
     * directly. Each call forwards to one proxy built when the companion is first used.
     */
    companion object : CheckInApi {

        private val api = RetrofitClient.get(0).create(
            CheckInApi::class.java, buildString {
                // Dev builds use plain http.
                append(
                    if (FbAppConfig.instance.isDev) "http://" else "https://"
                )
                append("keapi.")
                append(AppConstants.domain)
                // The trailing slash makes relative paths such as user_check_in_tasks/latest
                // resolve under user_tasks/.
                append("/common/android/v3/user_tasks/")
            }
        )

        @qx("user_check_in_tasks/latest")
        override fun fetchLatestWeeks(): Da<BaseRsp<MutableList<CheckInWeekInfo>?>> {
            return api.fetchLatestWeeks()
        }

        @qx("user_check_in_tasks/year_history")
        override fun fetchYearHistory(): Da<BaseRsp<CheckInYearInfo>> {
            return api.fetchYearHistory()
        }

        @eT("user_check_in_tasks")
        override fun checkIn(@fY("start_time") weekStartTime: Long): Da<BaseRsp<Boolean>> {
            return api.checkIn(weekStartTime)
        }
    }
}
