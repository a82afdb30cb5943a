package com.vallenix.android.wuniu.common.user

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import okhttp3.MultipartBody
import unnamed.ApiCall
import unnamed.AppConstants
import unnamed.FieldParam
import unnamed.GetRequest
import unnamed.MultipartRequest
import unnamed.PartParam
import unnamed.PostRequest
import unnamed.RetrofitFactory

interface UserApi {

    companion object {
        /**
         * Every caller shares the single UserApiImpl instance.
         */
        val INSTANCE = UserApiImpl.INSTANCE2
    }

    @MultipartRequest
    @PostRequest("updateAvatar")
    fun updateAvatar(@PartParam imageFile: MultipartBody.Part): ApiCall<BaseRsp<Unit>>

    @GetRequest("getBaseUserInfo")
    fun getUserInfo(): ApiCall<BaseRsp<UserInfo>>

    @PostRequest("updateNickname")
    fun updateNickname(@FieldParam("nickname") nickname: String): ApiCall<BaseRsp<Unit>>

    /** 登出接口 */
    @PostRequest("logout")
    fun logout(): ApiCall<BaseRsp<Boolean>>

    class UserApiImpl : UserApi {

        companion object {
            val INSTANCE2 = UserApiImpl()
        }

        private val api: UserApi

        init {
            // The base URL is fixed once, when the instance is created. Non-dev builds use https
            // and dev builds use plain http.
            val domain = (if (!FbAppConfig.instance.isDev) "https://" else "http://") + "domesticuser." + AppConstants.domain
            // The base URL ends with "/" so relative paths such as "logout" resolve under
            // /domestic/user/.
            api = RetrofitFactory.getInstance(0).create(
                UserApi::class.java,
                "${domain}/domestic/user/"
            )
        }

        // Each override only forwards to the generated api, and its annotations mirror the
        // interface.
        @MultipartRequest
        @PostRequest("updateAvatar")
        override fun updateAvatar(@PartParam imageFile: MultipartBody.Part): ApiCall<BaseRsp<Unit>> {
            return api.updateAvatar(imageFile)
        }

        @GetRequest("getBaseUserInfo")
        override fun getUserInfo(): ApiCall<BaseRsp<UserInfo>> {
            return api.getUserInfo()
        }

        @PostRequest("updateNickname")
        override fun updateNickname(@FieldParam("nickname") nickname: String): ApiCall<BaseRsp<Unit>> {
            return api.updateNickname(nickname)
        }

        @PostRequest("logout")
        override fun logout(): ApiCall<BaseRsp<Boolean>> {
            return api.logout()
        }


    }
}
