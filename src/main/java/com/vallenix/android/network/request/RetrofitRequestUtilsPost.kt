/*
 * Sends a POST whose shape depends on the constructor's JSON string. A null or empty string sends
 * a form post; any other string becomes the application/json body.
 */
package com.vallenix.android.network.request

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

class RetrofitRequestUtilsPost(private val json: String?) :
    (String, Map<String, String>) -> Call<ResponseBody> {

    override fun invoke(url: String, queries: Map<String, String>): Call<ResponseBody> {
        // Without a JSON body the queries are also sent as form fields
        return if (json.isNullOrEmpty()) {
            RetrofitApiProvider.getApi().postForm(url, queries, queries)
        } else {
            // With a JSON body, the queries go only into the URL's query string.
            RetrofitApiProvider.getApi().postBody(
                url,
                queries,
                json.toRequestBody("application/json".toMediaType())
            )
        }
    }
}
