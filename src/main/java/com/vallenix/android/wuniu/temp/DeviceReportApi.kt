package com.vallenix.android.wuniu.temp

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import unnamed.AppConstants
import unnamed.Da
import unnamed.ServiceFactory
import unnamed.Strings
import unnamed.eT
import unnamed.fY
import unnamed.`is`
import unnamed.vv

interface DeviceReportApi {

    @eT("devices/report")
    @vv
    fun reportDevice(
        @`is`("device_id") deviceId: String,
        @`is`("push_plat") pushPlat: Int,
        @`is`("plat_token") platToken: String,
        @`is`("switch") pushSwitch: Int,
        @fY("android_id") androidId: String,
        @fY("oa_id") oaid: String,
        @fY("brand") brand: String,
        @fY("ua") ua: String,
    ): Da<BaseRsp<Boolean>>

    companion object {

        // Callers share this one object and its single service.
        val DEFAULT: DeviceReportApi = DeviceReportApiImpl
    }
}


object DeviceReportApiImpl : DeviceReportApi {

    private val service: DeviceReportApi = ServiceFactory.getInstance(0).create(DeviceReportApi::class.java, run {
        val scheme = if(FbAppConfig.config.isDev) {
            "http://"
        } else {
            "https://"
        }
        val keapiDomain = "${scheme}keapi.${AppConstants.DOMAIN}"
        // Keep the trailing slash so relative endpoints resolve under this path instead of
        // replacing its last segment.
        val url = Strings.concat(keapiDomain, "/common/android/")
        return@run url
    })


    @eT("devices/report")
    @vv
    override fun reportDevice(
        @`is`("device_id") deviceId: String,
        @`is`("push_plat") pushPlat: Int,
        @`is`("plat_token") platToken: String,
        @`is`("switch") pushSwitch: Int,
        @fY("android_id") androidId: String,
        @fY("oa_id") oaid: String,
        @fY("brand") brand: String,
        @fY("ua") ua: String
    ): Da<BaseRsp<Boolean>> {

        return service.reportDevice(deviceId, pushPlat, platToken, pushSwitch, androidId, oaid, brand, ua)
    }

}
