package com.vallenix.android.wuniu.account.login

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.wuniu.common.user.info.LoginInfo
import com.vallenix.android.wuniu.common.user.info.TouristInfo
import com.vallenix.android.wuniu.common.user.info.VerifyBody
import unnamed.AppConstants
import unnamed.Da
import unnamed.M8
import unnamed.RetrofitFactory
import unnamed.eT
import unnamed.fY

interface LoginApi {

    @eT("sendPhoneCode")
    fun sendPhoneCode(@fY("phone") phone: String): Da<BaseRsp<Boolean>>

    @eT("login")
    fun login(@M8 body: VerifyBody): Da<BaseRsp<LoginInfo>>

    @eT("tourist/login")
    fun touristLogin(@fY("touristToken") touristToken: String): Da<BaseRsp<TouristInfo>>

    @eT("tourist/bindPhone")
    fun bindTouristPhone(
        @fY("touristToken") touristToken: String,
        @M8 body: VerifyBody
    ): Da<BaseRsp<LoginInfo>>

    /**
     * Every call is forwarded to a service created from this same interface, so these annotations
     * mirror the interface's.
     */
    class LoginApiImpl : LoginApi {

        private val service = let {

            val domain = "domesticuser.${AppConstants.domain}"

            val api = if (FbAppConfig.getInstance().isDev()) "http://" else "https://"
            // The trailing slash keeps relative paths such as "tourist/login" under
            // /domestic/user/.
            api + domain + "/domestic" +
                    "/user/"
        }.let {
            RetrofitFactory.create(0).create(LoginApi::class.java, it)
        }

        @eT("sendPhoneCode")
        override fun sendPhoneCode(@fY("phone") phone: String): Da<BaseRsp<Boolean>> {
            return service.sendPhoneCode(phone)
        }

        @eT("login")
        override fun login(@M8 body: VerifyBody): Da<BaseRsp<LoginInfo>> {
            return service.login(body)
        }

        @eT("tourist/login")
        override fun touristLogin(@fY("touristToken") touristToken: String): Da<BaseRsp<TouristInfo>> {
            return service.touristLogin(touristToken)
        }

        @eT("tourist/bindPhone")
        override fun bindTouristPhone(
            @fY("touristToken") touristToken: String,
            @M8 body: VerifyBody
        ): Da<BaseRsp<LoginInfo>> {
            return service.bindTouristPhone(touristToken, body)
        }

        companion object {
            val instance = LoginApiImpl()
        }
    }

    companion object {

        /**
         * This is the single shared instance, and LoginUtils makes all of its calls through it.
         */
        val defaultApi: LoginApi = LoginApiImpl.instance
    }
}
