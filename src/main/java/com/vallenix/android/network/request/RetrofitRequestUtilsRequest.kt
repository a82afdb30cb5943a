/*
 * Sends a GET to the given URL with the queries as the URL's query string.
 */
package com.vallenix.android.network.request

import okhttp3.ResponseBody
import retrofit2.Call

object RetrofitRequestUtilsRequest : (String, Map<String, String>) -> Call<ResponseBody> {

    override fun invoke(url: String, queries: Map<String, String>): Call<ResponseBody> {
        return RetrofitApiProvider.getApi().get(url, queries)
    }
}
