/*
 * Declares the user endpoints for avatar upload, profile fetch, nickname change and logout, plus
 * one UserApiImpl that forwards each call to a Retrofit proxy built in its initializer. Callers
 * reach it through UserApi.INSTANCE. Each method returns an unexecuted Call, so the caller decides
 * when and how to run it.
 */
package com.vallenix.android.wuniu.common.user

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import okhttp3.MultipartBody
import retrofit2.Call
import unnamed.AppConstants
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import unnamed.RetrofitClient

interface UserApi {

    companion object {
        /**
         * Same object as UserApiImpl.INSTANCE2, so every caller shares one proxy and one base URL.
         */
        val INSTANCE = UserApiImpl.INSTANCE2
    }

    @Multipart
    @POST("updateAvatar")
    fun updateAvatar(@Part imageFile: MultipartBody.Part): Call<BaseRsp<Unit>>

    @GET("getBaseUserInfo")
    fun getUserInfo(): Call<BaseRsp<UserInfo>>

    @POST("updateNickname")
    fun updateNickname(@Query("nickname") nickname: String): Call<BaseRsp<Unit>>

    /** 登出接口 */
    @POST("logout")
    fun logout(): Call<BaseRsp<Boolean>>

    class UserApiImpl : UserApi {

        companion object {
            val INSTANCE2 = UserApiImpl()
        }

        private val api: UserApi

        init {
            val domain = (if (!FbAppConfig.config.isDev) "https://" else "http://") + "domesticuser." + AppConstants.domain
            // The base URL ends in "/" as Retrofit requires, so relative paths such as "logout"
            // resolve under "/domestic/user/".
            api = RetrofitClient.getInstance(0).create(
                UserApi::class.java,
                "${domain}/domestic/user/"
            )
        }

        @Multipart
        @POST("updateAvatar")
        override fun updateAvatar(@Part imageFile: MultipartBody.Part): Call<BaseRsp<Unit>> {
            // The wrapper's own annotations are not read here; the request is built from the
            // proxy's interface annotations.
            return api.updateAvatar(imageFile)
        }

        @GET("getBaseUserInfo")
        override fun getUserInfo(): Call<BaseRsp<UserInfo>> {
            return api.getUserInfo()
        }

        @POST("updateNickname")
        override fun updateNickname(@Query("nickname") nickname: String): Call<BaseRsp<Unit>> {
            return api.updateNickname(nickname)
        }

        @POST("logout")
        override fun logout(): Call<BaseRsp<Boolean>> {
            return api.logout()
        }


    }
}
