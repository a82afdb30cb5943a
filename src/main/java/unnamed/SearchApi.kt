package unnamed

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.wuniu.search.question.ImageSearchResult
import com.vallenix.android.wuniu.search.question.SearchHistoryResult
import okhttp3.RequestBody

interface SearchApi {
    @eT("teenagePictureSearch")
    fun searchByPicture(@M8 body: RequestBody, @fY("length") length: Int, @fY("courseId") courseId: Int) : Da<ImageSearchResult>

    @qx("getUserSearchHistoryByCourse")
    fun getSearchHistoryByCourse(@fY("start") start: Int, @fY("length") length: Int, @fY("courseId") courseId: Int): Da<SearchHistoryResult>

    /**
     * Passes every call to a proxy that is built once, when this object is first accessed.
     */
    object SearchApiClient: SearchApi {
        private val api: SearchApi = run {
            // Dev builds use plain http and others use https. The path ends in a slash so that
            // relative endpoint names resolve beneath it.
            val url = StringBuilder()
                .append(if (FbAppConfig.getInstance().isDev) "http://" else "https://")
                .append("algo.")
                .append(domain())
                .append("/android/teenage-souti-question-search/")
            ApiFactory.instance(0).create(SearchApi::class.java, url.toString())
        }

        override fun searchByPicture(body: RequestBody, length: Int, courseId: Int): Da<ImageSearchResult> {
            return api.searchByPicture(body, length, courseId)
        }

        override fun getSearchHistoryByCourse(
            start: Int,
            length: Int,
            courseId: Int
        ): Da<SearchHistoryResult> {
            return api.getSearchHistoryByCourse(start, length, courseId)
        }
    }

    companion object {
        /**
         * Every caller gets this same single object.
         */
        val instance: SearchApi = SearchApiClient
    }
}
