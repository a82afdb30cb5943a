/*
 * Builds the Retrofit HttpApi service from RetrofitClient instance 0 with a fixed base URL. It
 * declares three generic endpoints where callers pass the full URL and a query map and get back an
 * unparsed ResponseBody call.
 */
package com.vallenix.android.network.request

import com.squareup.moshi.Moshi
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import retrofit2.Call
import unnamed.RetrofitClient

object RetrofitApiProvider {
    private val moshi: Moshi = Moshi.Builder().build()

    /**
     * Nothing is cached here, so each call asks RetrofitClient for the service again.
     */
    fun getApi(): HttpApi {
        return RetrofitClient.getInstance(0).create(HttpApi::class.java, "http://www.api.example")
    }

    /**
     * retrofit 定义所有的 get post 接口
     */
    interface HttpApi {
        // get
        @GET
        fun get(@Url url: String, @QueryMap queries: Map<String, String?>): Call<ResponseBody>

        // post
        @POST
        fun postBody(
            @Url url: String,
            @QueryMap queries: Map<String, String?>,
            @Body body: RequestBody
        ): Call<ResponseBody>

        // postForm
        @FormUrlEncoded
        @POST
        fun postForm(
            @Url url: String,
            @QueryMap queries: Map<String, String?>,
            @FieldMap fields: Map<String, String?>
        ): Call<ResponseBody>
    }
}
