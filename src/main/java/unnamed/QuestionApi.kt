package unnamed

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.wuniu.search.question.FavoriteItem
import com.vallenix.android.wuniu.search.question.Question
import com.vallenix.android.wuniu.search.question.UserVerifyInfo
import com.vallenix.android.wuniu.search.question.UserVerifyResult

interface QuestionApi {

    /**
     * start is sent as offset and, with limit, selects one page of a course's favorites.
     */
    @HttpGet("question/collect")
    fun getFavorites(
        @QueryParam("offset")
        start: Int,
        @QueryParam("limit")
        limit: Int,
        @QueryParam("courseId")
        courseId: Int,
        @QueryParam("format")
        format: String
    ): ApiCall<BaseRsp<List<FavoriteItem>>>

    /**
     * This uses the same path as getFavorites and differs only in using POST.
     */
    @HttpPost("question/collect")
    fun collectQuestion(
        @QueryParam("qKey")
        secretKey: String,
        @QueryParam("courseId")
        courseId: Int
    ): ApiCall<BaseRsp<Boolean>>

    @HttpGet("question/single/solution")
    fun getSolution(
        @QueryParam("qKey")
        key: String,
        @QueryParam("format")
        format: String
    ): ApiCall<BaseRsp<Question>>

    @HttpGet("user/info")
    fun getUserInfo(): ApiCall<BaseRsp<UserVerifyResult>>

    @HttpPost("verify/user/adult")
    fun verifyAdult(@BodyParam body: UserVerifyInfo): ApiCall<BaseRsp<UserVerifyResult>>

    /**
     * The companion implements QuestionApi itself, so callers can write
     * QuestionApi.getSolution(...) without holding an instance. Every call forwards to api.
     */
    companion object : QuestionApi {
        // Base URL: plain http when the dev server flag is set, https otherwise
        private val api: QuestionApi = ApiFactory.get(0)
            .create(
                QuestionApi::class.java,
                TextBuilders.appendAndBuild(
                    StringBuilder()
                        .append(if (!FbAppConfig.instance.isDevServer()) "https://" else "http://")
                        .append("tiku."),
                    ServerHosts.DOMAIN,
                    "/teen/uni/"
                )
            )

        // These annotations repeat the interface's. Keep them and the parameter order in step with
        // it, because arguments are passed on by position.
        @HttpGet("question/collect")
        override fun getFavorites(
            @QueryParam("offset") start: Int,
            @QueryParam("limit") limit: Int,
            @QueryParam("courseId") courseId: Int,
            @QueryParam("format") format: String
        ): ApiCall<BaseRsp<List<FavoriteItem>>> {
            return api.getFavorites(start, limit, courseId, format)
        }

        @HttpPost("question/collect")
        override fun collectQuestion(
            @QueryParam("qKey") secretKey: String,
            @QueryParam("courseId") courseId: Int
        ): ApiCall<BaseRsp<Boolean>> {
            return api.collectQuestion(secretKey, courseId)
        }

        @HttpGet("question/single/solution")
        override fun getSolution(
            @QueryParam("qKey") key: String,
            @QueryParam("format") format: String
        ): ApiCall<BaseRsp<Question>> {
            return api.getSolution(key, format)
        }

        @HttpGet("user/info")
        override fun getUserInfo(): ApiCall<BaseRsp<UserVerifyResult>> {
            return api.getUserInfo()
        }

        @HttpPost("verify/user/adult")
        override fun verifyAdult(@BodyParam body: UserVerifyInfo): ApiCall<BaseRsp<UserVerifyResult>> {
            return api.verifyAdult(body)
        }
    }
}
