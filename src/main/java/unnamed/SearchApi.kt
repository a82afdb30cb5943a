/*
 * Retrofit declarations for picture search and per-course search history, plus a singleton that
 * builds the real client once and forwards each call to it. Callers reach it through the
 * companion's instance.
 */
package unnamed

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.wuniu.search.question.ImageSearchResult
import com.vallenix.android.wuniu.search.question.SearchHistoryResult
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {
    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path instead of the
     * host root.
     */
    @POST("teenagePictureSearch")
    fun searchByPicture(@Body body: RequestBody, @Query("length") length: Int, @Query("courseId") courseId: Int) : Call<ImageSearchResult>

    @GET("getUserSearchHistoryByCourse")
    fun getSearchHistoryByCourse(@Query("start") start: Int, @Query("length") length: Int, @Query("courseId") courseId: Int): Call<SearchHistoryResult>

    object SearchApiClient: SearchApi {
        private val api: SearchApi = run {
            val url = StringBuilder()
                .append(if (FbAppConfig.config.isDev) "http://" else "https://")
                .append("algo.")
                .append(AppConstants.getDomain())
                .append("/android/teenage-souti-question-search/")
            RetrofitClient.getInstance(0).create(SearchApi::class.java, url.toString())
        }

        override fun searchByPicture(body: RequestBody, length: Int, courseId: Int): Call<ImageSearchResult> {
            return api.searchByPicture(body, length, courseId)
        }

        override fun getSearchHistoryByCourse(
            start: Int,
            length: Int,
            courseId: Int
        ): Call<SearchHistoryResult> {
            return api.getSearchHistoryByCourse(start, length, courseId)
        }
    }

    companion object {
        val instance: SearchApi = SearchApiClient
    }
}
