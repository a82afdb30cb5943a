/*
 * Declares a Retrofit endpoint that posts a device report, sending the device id, push platform,
 * token and switch as form fields and the Android id, OAID, brand and ua as query parameters. The
 * call returns a Call of BaseRsp<Boolean>. DEFAULT points at an object that builds the real client
 * proxy once and forwards each call to it. The base URL uses http when the app config is dev and
 * https otherwise.
 */
package com.vallenix.android.wuniu.temp

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import unnamed.AppConstants
import retrofit2.Call
import unnamed.RetrofitClient
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded

interface DeviceReportApi {

    @POST("devices/report")
    @FormUrlEncoded
    fun reportDevice(
        @Field("device_id") deviceId: String,
        @Field("push_plat") pushPlat: Int,
        @Field("plat_token") platToken: String,
        @Field("switch") pushSwitch: Int,
        @Query("android_id") androidId: String,
        @Query("oa_id") oaid: String,
        @Query("brand") brand: String,
        @Query("ua") ua: String,
    ): Call<BaseRsp<Boolean>>

    companion object {

        // Callers go through this shared instance rather than building their own client.
        val DEFAULT: DeviceReportApi = DeviceReportApiImpl
    }
}


object DeviceReportApiImpl : DeviceReportApi {

    private val service: DeviceReportApi = RetrofitClient.getInstance(0).create(DeviceReportApi::class.java, run {
        val scheme = if(FbAppConfig.config.isDev) {
            "http://"
        } else {
            "https://"
        }
        val keapiDomain = "${scheme}keapi.${AppConstants.DOMAIN}"
        val url = keapiDomain + "/common/android/"
        return@run url
    })


    @POST("devices/report")
    @FormUrlEncoded
    override fun reportDevice(
        @Field("device_id") deviceId: String,
        @Field("push_plat") pushPlat: Int,
        @Field("plat_token") platToken: String,
        @Field("switch") pushSwitch: Int,
        @Query("android_id") androidId: String,
        @Query("oa_id") oaid: String,
        @Query("brand") brand: String,
        @Query("ua") ua: String
    ): Call<BaseRsp<Boolean>> {

        // Forwards the arguments unchanged and returns the Call without running it, so the caller
        // must execute or await it.
        return service.reportDevice(deviceId, pushPlat, platToken, pushSwitch, androidId, oaid, brand, ua)
    }

}
