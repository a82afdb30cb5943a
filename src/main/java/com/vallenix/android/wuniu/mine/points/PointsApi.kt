package com.vallenix.android.wuniu.mine.points

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import unnamed.AppConstants
import unnamed.Da
import unnamed.ServiceCreator
import unnamed.qx

private const val UNIT = "common"

private const val TERMINAL = "android"

private const val VERSION = "v3"

interface PointsApi {

    /**
     * The companion delegates to the created service, so callers write PointsApi.fetchRecords()
     * directly. Dev builds use http, others https; the path ends in
     * common/android/v3/user_points/.
     */
    companion object : PointsApi by ServiceCreator
        .getInstance(0)
        .create(PointsApi::class.java,
            "${if (!FbAppConfig.getInstance().isDev) "https://" else "http://"}keapi.${AppConstants.apiDomain}/${UNIT}/${TERMINAL}/${VERSION}/user_points/")

    @qx("home")
    fun fetchHome(): Da<BaseRsp<PointsHome>>

    @qx("summary")
    fun fetchSummary(): Da<BaseRsp<PointsSummary>>

    @qx("records")
    fun fetchRecords(): Da<BaseRsp<List<PointsRecord>>>
}
