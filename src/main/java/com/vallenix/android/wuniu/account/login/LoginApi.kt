/*
 * Declares the account endpoints for sending a phone code, logging in, tourist login and binding a
 * phone to a tourist token. Each one returns an unexecuted Retrofit Call wrapped in BaseRsp.
 * LoginApiImpl builds a concrete service once, from a host derived from AppConstants.domain, and
 * forwards every method to it unchanged. Callers reach that single instance through
 * LoginApi.defaultApi.
 */
package com.vallenix.android.wuniu.account.login

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.wuniu.common.user.info.LoginInfo
import com.vallenix.android.wuniu.common.user.info.TouristInfo
import com.vallenix.android.wuniu.common.user.info.VerifyBody
import unnamed.AppConstants
import retrofit2.Call
import retrofit2.http.Body
import unnamed.RetrofitClient
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginApi {

    @POST("sendPhoneCode")
    fun sendPhoneCode(@Query("phone") phone: String): Call<BaseRsp<Boolean>>

    @POST("login")
    fun login(@Body body: VerifyBody): Call<BaseRsp<LoginInfo>>

    @POST("tourist/login")
    fun touristLogin(@Query("touristToken") touristToken: String): Call<BaseRsp<TouristInfo>>

    @POST("tourist/bindPhone")
    fun bindTouristPhone(
        @Query("touristToken") touristToken: String,
        @Body body: VerifyBody
    ): Call<BaseRsp<LoginInfo>>

    class LoginApiImpl : LoginApi {

        // `let` runs on the new instance during construction, so the base URL and service are
        // built once per LoginApiImpl and stay fixed for its lifetime.
        private val service = let {

            val domain = "domesticuser.${AppConstants.domain}"

            val api = if (FbAppConfig.config.isDev()) "http://" else "https://"
            api + domain + "/domestic" +
                    "/user/"
        }.let {
            RetrofitClient.getInstance(0).create(LoginApi::class.java, it)
        }

        @POST("sendPhoneCode")
        override fun sendPhoneCode(@Query("phone") phone: String): Call<BaseRsp<Boolean>> {
            return service.sendPhoneCode(phone)
        }

        @POST("login")
        override fun login(@Body body: VerifyBody): Call<BaseRsp<LoginInfo>> {
            return service.login(body)
        }

        @POST("tourist/login")
        override fun touristLogin(@Query("touristToken") touristToken: String): Call<BaseRsp<TouristInfo>> {
            return service.touristLogin(touristToken)
        }

        @POST("tourist/bindPhone")
        override fun bindTouristPhone(
            @Query("touristToken") touristToken: String,
            @Body body: VerifyBody
        ): Call<BaseRsp<LoginInfo>> {
            return service.bindTouristPhone(touristToken, body)
        }

        companion object {
            /**
             * This instance is created when the companion is first accessed, and defaultApi reads
             * it, so all callers share one service.
             */
            val instance = LoginApiImpl()
        }
    }

    companion object {

        val defaultApi: LoginApi = LoginApiImpl.instance
    }
}
