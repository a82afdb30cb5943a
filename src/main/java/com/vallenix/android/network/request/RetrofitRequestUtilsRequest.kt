package com.vallenix.android.network.request

import okhttp3.ResponseBody
import unnamed.Da

object RetrofitRequestUtilsRequest : (String, Map<String, String>) -> Da<ResponseBody> {

    override fun invoke(url: String, queries: Map<String, String>): Da<ResponseBody> {
        // A plain GET with the queries added to url as query parameters.
        return RetrofitApiProvider.getApi().get(url, queries)
    }
}
