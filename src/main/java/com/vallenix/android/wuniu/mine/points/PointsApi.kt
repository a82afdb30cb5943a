/*
 * Declares the points endpoints as a Retrofit interface whose companion delegates to one built
 * instance, so callers write PointsApi.fetchRecords() directly; each method returns an unexecuted
 * Call of BaseRsp.
 */
package com.vallenix.android.wuniu.mine.points

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import unnamed.AppConstants
import retrofit2.Call
import unnamed.RetrofitClient
import retrofit2.http.GET

private const val UNIT = "common"

private const val TERMINAL = "android"

private const val VERSION = "v3"

interface PointsApi {

    /**
     * The base URL uses http only when the config reports a dev build and https otherwise, and the
     * relative paths below sit under user_points/.
     */
    companion object : PointsApi by RetrofitClient
        .getInstance(0)
        .create(PointsApi::class.java,
            "${if (!FbAppConfig.config.isDev) "https://" else "http://"}keapi.${AppConstants.apiDomain}/${UNIT}/${TERMINAL}/${VERSION}/user_points/") {

        /** The companion itself, as callers name it. */
        val DEFAULT: PointsApi get() = this
    }

    @GET("home")
    fun fetchHome(): Call<BaseRsp<PointsHome>>

    @GET("summary")
    fun fetchSummary(): Call<BaseRsp<PointsSummary>>

    @GET("records")
    fun fetchRecords(): Call<BaseRsp<List<PointsRecord>>>
}
