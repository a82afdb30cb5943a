/*
 * Declares the three check-in HTTP endpoints and lets callers use them through the companion
 * object: fetching the latest weeks, fetching the year history, and posting a check-in for a given
 * week start time. The companion implements the same interface by forwarding each call to a client
 * built once from that interface. Every method returns an unexecuted Call, so nothing is sent
 * until the caller runs it.
 */
package com.vallenix.android.wuniu.mine.checkin

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import unnamed.AppConstants
import retrofit2.Call
import unnamed.RetrofitClient
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.GET

interface CheckInApi {

    @GET("user_check_in_tasks/latest")
    fun fetchLatestWeeks(): Call<BaseRsp<MutableList<CheckInWeekInfo>?>>

    @GET("user_check_in_tasks/year_history")
    fun fetchYearHistory(): Call<BaseRsp<CheckInYearInfo>>

    @POST("user_check_in_tasks")
    fun checkIn(@Query("start_time") weekStartTime: Long): Call<BaseRsp<Boolean>>

    companion object : CheckInApi {

        /** The companion itself, as callers name it. */
        val DEFAULT: CheckInApi get() = this

        private val api = RetrofitClient.getInstance(0).create(
            CheckInApi::class.java, buildString {
                append(
                    if (FbAppConfig.config.isDev) "http://" else "https://"
                )
                append("keapi.")
                append(AppConstants.domain)
                append("/common/android/v3/user_tasks/")
            }
        )

        @GET("user_check_in_tasks/latest")
        override fun fetchLatestWeeks(): Call<BaseRsp<MutableList<CheckInWeekInfo>?>> {
            return api.fetchLatestWeeks()
        }

        @GET("user_check_in_tasks/year_history")
        override fun fetchYearHistory(): Call<BaseRsp<CheckInYearInfo>> {
            return api.fetchYearHistory()
        }

        @POST("user_check_in_tasks")
        override fun checkIn(@Query("start_time") weekStartTime: Long): Call<BaseRsp<Boolean>> {
            return api.checkIn(weekStartTime)
        }
    }
}
