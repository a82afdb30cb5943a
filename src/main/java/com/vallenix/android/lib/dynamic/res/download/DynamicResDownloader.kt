/*
 * Fetches a DynamicFile into its cache file, using an existing valid file when there is one.
 * Otherwise it tries each configured host plus resourceKey in order, then asks a detail endpoint
 * for two more URLs. It reports the cache file on success, or otherwise the last recorded error.
 * The detail request uses execute(), which blocks the calling thread.
 */
package com.vallenix.android.lib.dynamic.res.download

import android.util.Log
import androidx.annotation.Keep
import androidx.core.util.Consumer
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.DynamicResConfig
import com.vallenix.android.lib.dynamic.res.base.data.DynamicDetail
import com.vallenix.android.lib.dynamic.res.base.data.DynamicDetailRsp
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.DynamicResUtils
import unnamed.JsonUtils
import unnamed.ToastUtils2

@Keep
object DynamicResDownloader {

    /**
     * This must be set before okHttpClient is first used, because the lazy block reads it only
     * once.
     */
    var defaultOkHttp: OkHttpClient? = null

    /**
     * The client is derived with no cache and zero idle connections (keep-alive of 1 ns), so
     * connections are not pooled between downloads; it uses a 60 s connect timeout and a 120 s
     * read timeout.
     */
    private val okHttpClient: OkHttpClient by lazy {
        (defaultOkHttp ?: OkHttpClient()).newBuilder()
            // 覆盖全局的cache
            .cache(null)
            .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    fun downloadFile(
        item: DynamicFile,
        onSuccess: Consumer<File>? = null,
        onError: Consumer<Throwable>? = null
    ) {
        val targetFile = DynamicResUtils.getValidFile(item)
        if (targetFile != null && targetFile.exists()) {
            onSuccess?.accept(targetFile)
            return
        }
        // mErr is overwritten by each failure, so only the last one is reported; mOk skips all
        // remaining URLs once a download succeeds.
        var mErr: Throwable? = null
        var mOk = false

        val cacheFile = DynamicResUtils.getCacheFile(item)

        // use the configured hosts first
        ArrayList<String>().apply {
            // Strings are joined with no separator, so host "H" and key "K" give "HK".
            DynamicResConfig.dynamicFiles.hosts.forEach { host ->
                add("$host${item.resourceKey}")
            }
        }.forEach { mUrl ->
            if (!mOk) {
                ToastUtils2.download(okHttpClient, item.name, mUrl, cacheFile,
                    {
                        mOk = true
                    },
                    {
                        mErr = it
                    })
            }
        }

        // retry use api get url
        if (!mOk) {
            val detailUrl =
                "https://api.example/apps-server/api/app_resources/detail?resource_group=common_android&url_type=https&app=gwy&resource_identifier=${item.identifier}"
            val mUrls: DynamicDetail? = try {
                // A null body or a null parse result leaves mUrls null, which skips the fallback
                // step.
                okHttpClient.newCall(Request.Builder().url(detailUrl).get().build()).execute().body
                    ?.string()
                    ?.let { JsonUtils.fromJson(it, DynamicDetailRsp::class.java) }
                    ?.data
            } catch (e: Exception) {
                e.printStackTrace()
                val params = LinkedHashMap<String, String>()
                params["name"] = item.name
                params["url"] = detailUrl
                // The full stack trace goes into the logged event alongside the name and the
                // request URL.
                params["error"] = Log.getStackTraceString(e)
                DynamicResLogger.logEvent("FetchDetailFailed", params)
                null
            }
            mUrls?.let {
                listOf(
                    mUrls.aliUrl,
                    mUrls.tencentUrl
                ).forEach { mUrl ->
                    if (!mOk) {
                        ToastUtils2.download(okHttpClient, item.name, mUrl, cacheFile,
                            {
                                mOk = true
                            },
                            {
                                mErr = it
                            })
                    }
                }
            }
        }
        // On success the cache file is reported, not the result of getValidFile.
        if (mOk) {
            onSuccess?.accept(cacheFile)
        } else {
            // The IOException is used when no attempt recorded an error, for example when there
            // are no hosts and the detail lookup returned null.
            onError?.accept(mErr ?: IOException("retry fetch dynamic res failed"))
        }
    }
}
