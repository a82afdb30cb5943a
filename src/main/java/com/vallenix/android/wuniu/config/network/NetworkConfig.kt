/*
 * Sets up the app's networking once, at startup. It installs a coroutine exception handler that
 * reports to the crash reporter, then builds the HTTP client with interceptors, a disk cache and a
 * connection pool. The built client is stored in RetrofitClient, and the Retrofit instance in
 * ApiClientHolder is built from it. Finally, it frees bitmaps on a background thread without
 * waiting.
 */
package com.vallenix.android.wuniu.config.network

import android.app.Application

import com.vallenix.android.business.common.api.ApcIdManager
import com.vallenix.android.json.JsonMapper

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName

import okhttp3.Cache
import okhttp3.ConnectionPool

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import unnamed.ApiClientHolder
import unnamed.AuthInterceptor
import unnamed.BitmapRecycler
import unnamed.CommonParams
import unnamed.CommonParamsInterceptor
import unnamed.CoroutineConfig
import unnamed.DynamicResPreloader
import unnamed.EmptyUtils
import unnamed.ErrorConsumer
import unnamed.HeaderNetworkInterceptor
import unnamed.HttpClientFactory
import unnamed.JsonUtils
import unnamed.LoggingInterceptor
import unnamed.NetworkOptions
import unnamed.PrivacyHeaderInterceptor
import unnamed.ResponseHandler
import unnamed.ResponseParser
import unnamed.RetrofitClient
import unnamed.RetryInterceptor
import unnamed.SuccessConsumer
import unnamed.SuspendListener

object NetworkConfig {
    @JvmStatic
    fun initNetwork(application: Application) {
        ApcIdManager.detectScreenType(application)
        val preloader = DynamicResPreloader()
        val privacyInterceptor = PrivacyHeaderInterceptor(preloader)
        val moshi = JsonMapper.createMoshi().also { JsonUtils.moshi = it }
        val factory = MoshiConverterFactory.create(moshi)
        val commonParams = CommonParams()
        val bitmapRecycler = BitmapRecycler()
        val responseParser = ResponseParser()
        // Each uncaught coroutine error is posted with two extras: the coroutine name ("Unknown"
        // if unnamed) and the dispatcher's string (empty if absent). Nothing is posted if the
        // reporter is null.
        CoroutineConfig.exceptionHandler = { coroutineContext: CoroutineContext, throwable: Throwable ->
            CoroutineCaughtExceptionHandler.bugly.let { lazyHandler ->
                lazyHandler.value?.postException(
                    Thread.currentThread(), throwable, mutableMapOf(
                        "Coroutine Name" to
                                (coroutineContext[CoroutineName]?.name ?: "Unknown"),
                        "Coroutine crash on" to (coroutineContext[ContinuationInterceptor]?.toString().orEmpty())
                    )
                )
            }
        }
        SuspendListener.setResponseHandler(ResponseHandler(responseParser))
        val interceptors = listOf(privacyInterceptor)
        val builder =
            HttpClientFactory.create(NetworkOptions(false))
                .addInterceptor(AuthInterceptor())
                .addInterceptor(RetryInterceptor())
                .addInterceptor(LoggingInterceptor())
                .addNetworkInterceptor(
                    HeaderNetworkInterceptor(CommonParamsInterceptor(commonParams))
                )
        // The privacy interceptor is added after the auth, retry and logging interceptors, so it
        // sits last among the interceptors added here.
        if (EmptyUtils.isNotEmpty(interceptors)) {
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
        }
        val cacheDir = application.cacheDir
        val cacheFile = File(cacheDir, "http")
        // 1024 × 1024 × 16 = 16,777,216 bytes (16 MiB) of response cache, stored under the app
        // cache directory in "http".
        val cache = Cache(cacheFile, 1024L * 1024 * 16)
        // The pool keeps at most 5 idle connections, each for up to 10 seconds.
        builder.cache(cache).connectionPool(
            ConnectionPool(
                5,
                10, TimeUnit.SECONDS
            )
        )
        RetrofitClient.getInstance().client = builder.build()
        val apiClientHolder = ApiClientHolder.getInstance()
        apiClientHolder.retrofit = Retrofit.Builder().client(
            RetrofitClient.getInstance().provideClient()
        )
            .addConverterFactory(factory)
            .baseUrl("https://api.example")
            .build()
        // Bitmap freeing runs on the io scheduler. initNetwork returns at once, and the result or
        // error goes to SuccessConsumer or ErrorConsumer.
        Single.create<Unit> { emitter ->
            bitmapRecycler.free()
            emitter.onSuccess(Unit)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(SuccessConsumer(), ErrorConsumer())
    }
}
