/*
 * Declares HTTP endpoints for favorite questions, single-question solutions, user info and adult
 * verification, each returning an unexecuted Call whose body is a BaseRsp. The companion object
 * implements the same interface by forwarding each call to one api instance from RetrofitClient,
 * so callers can write QuestionApi.getSolution(key, format) without creating an instance. The api
 * instance and its base URL are built once, when the companion is first initialized, so a later
 * change to the dev setting does not change them.
 */
package unnamed

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.wuniu.search.question.FavoriteItem
import com.vallenix.android.wuniu.search.question.Question
import com.vallenix.android.wuniu.search.question.UserVerifyInfo
import com.vallenix.android.wuniu.search.question.UserVerifyResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface QuestionApi {

    /**
     * The Kotlin parameter start is sent under the query name offset.
     */
    @GET("question/collect")
    fun getFavorites(
        @Query("offset")
        start: Int,
        @Query("limit")
        limit: Int,
        @Query("courseId")
        courseId: Int,
        @Query("format")
        format: String
    ): Call<BaseRsp<List<FavoriteItem>>>

    /**
     * Both the key and the course id travel as query parameters, not as a request body.
     */
    @POST("question/collect")
    fun collectQuestion(
        @Query("qKey")
        secretKey: String,
        @Query("courseId")
        courseId: Int
    ): Call<BaseRsp<Boolean>>

    @GET("question/single/solution")
    fun getSolution(
        @Query("qKey")
        key: String,
        @Query("format")
        format: String
    ): Call<BaseRsp<Question>>

    @GET("user/info")
    fun getUserInfo(): Call<BaseRsp<UserVerifyResult>>

    /**
     * The only endpoint with a request body; UserVerifyInfo is serialized by the client's
     * converter.
     */
    @POST("verify/user/adult")
    fun verifyAdult(@Body body: UserVerifyInfo): Call<BaseRsp<UserVerifyResult>>

    /**
     * Each override only delegates to api, which builds the actual request.
     */
    companion object : QuestionApi {
        // Base URL: plain http when the dev server flag is set, https otherwise
        private val api: QuestionApi = RetrofitClient.getInstance(0)
            .create(
                QuestionApi::class.java,
                StringBuilder()
                    .append(if (!FbAppConfig.config.isDev()) "https://" else "http://")
                    .append("tiku.")
                    .append(AppConstants.DOMAIN)
                    .append("/teen/uni/")
                    .toString()
            )

        @GET("question/collect")
        override fun getFavorites(
            @Query("offset") start: Int,
            @Query("limit") limit: Int,
            @Query("courseId") courseId: Int,
            @Query("format") format: String
        ): Call<BaseRsp<List<FavoriteItem>>> {
            return api.getFavorites(start, limit, courseId, format)
        }

        @POST("question/collect")
        override fun collectQuestion(
            @Query("qKey") secretKey: String,
            @Query("courseId") courseId: Int
        ): Call<BaseRsp<Boolean>> {
            return api.collectQuestion(secretKey, courseId)
        }

        @GET("question/single/solution")
        override fun getSolution(
            @Query("qKey") key: String,
            @Query("format") format: String
        ): Call<BaseRsp<Question>> {
            return api.getSolution(key, format)
        }

        @GET("user/info")
        override fun getUserInfo(): Call<BaseRsp<UserVerifyResult>> {
            return api.getUserInfo()
        }

        @POST("verify/user/adult")
        override fun verifyAdult(@Body body: UserVerifyInfo): Call<BaseRsp<UserVerifyResult>> {
            return api.verifyAdult(body)
        }
    }
}
