/*
 * Keeps one in-memory Config for the app, loaded from a preferences cache at startup and refreshed
 * from a remote endpoint. initialize reads the cached copy first, then starts a background refresh
 * that fetches the kefu app config, stores it on the shared config object and writes the whole
 * object back to the cache. getConfig serves the kefu app config from memory when present, and
 * otherwise runs the same refresh, saving at once, before resuming the caller.
 */
package com.vallenix.android.wuniu.common.config

import android.app.Application
import com.vallenix.android.business.common.RemoteConfig
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.extension.await
import com.squareup.moshi.JsonClass
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.http.GET
import unnamed.AppConstants
import unnamed.PrefsCache
import unnamed.RetrofitClient

/**
 * Key that selects which remote value refreshConfig fetches; getConfig always asks for this key.
 */
private const val KEFU_APP_CONFIG = "kefuAppConfig"
/**
 * our application config info which should be fetched at the beginning of the application
 */
object WuniuConfig {

    private const val PREF_CATEGORY = "wuniu.common"
    private const val PREF_KEY = "config"

    /**
     * the config result will be cached after the first fetch
     */
    var config = Config()

    /**
     * Mutates the shared config in place and yields it; saveRightNow lets getConfig persist at
     * once, while initialize writes once after its refreshes finish.
     */
    private fun refreshConfig(scope: CoroutineScope, key: String, saveRightNow: Boolean): Deferred<Config> =
        scope.async {
            if (key == KEFU_APP_CONFIG) {
                // fetch config value
                val kefuAppConfigResult = runCatching {
                    KefuConfigApi.fetchKefuAppConfig()
                        .await()
                }

                // On failure the previous kefuAppConfig is kept, so a cached value survives a
                // failed network call.
                if (kefuAppConfigResult.isSuccess) {
                    val kefuAppConfig = kefuAppConfigResult.getOrNull()

                    config.kefuAppConfig = kefuAppConfig
                }
            }

            if (saveRightNow) {
                PrefsCache.write(PREF_CATEGORY, PREF_KEY, config)
            }

            config
        }

    fun initialize(application: Application) {
        // The cached value is loaded before any fetch, so getConfig can answer before the refresh
        // completes; a new Config is used when nothing was stored.
        config = PrefsCache.get(PREF_CATEGORY, PREF_KEY, Config())

        GlobalScope.launch {
            // Refreshes start with saveRightNow false and are awaited together, so the cache is
            // written once after all of them finish.
            listOf(
                refreshConfig(this, KEFU_APP_CONFIG, false)
            ).awaitAll()
            PrefsCache.write(PREF_CATEGORY, PREF_KEY, config)
        }
    }

    /**
     * get the cached kefu app config
     * if it is missing, it is fetched and saved before being returned
     */
    suspend fun getConfig(scope: CoroutineScope): RemoteConfig.KefuAppConfig? =
        suspendCancellableCoroutine { cont ->
            val key = KEFU_APP_CONFIG
            val clazz: Class<*> = RemoteConfig.KefuAppConfig::class.java
            val cached: Any? = when (key) {
                KEFU_APP_CONFIG -> config.kefuAppConfig
                else -> cont.resume(null)
            }
            // The class must match exactly, so a cached value of any other runtime class counts as
            // missing and is fetched again.
            if (cached != null && cached.javaClass == clazz) {
                cont.resume(cached as RemoteConfig.KefuAppConfig)
            } else {
                // On a miss the fetch runs in the caller's scope and is saved at once; the caller
                // gets null if the fetch failed and nothing usable was cached.
                scope.launch {
                    val refreshed = refreshConfig(scope, key, true).await()
                    val kefuAppConfig = when (key) {
                        KEFU_APP_CONFIG -> refreshed.kefuAppConfig
                        else -> null
                    }
                    if (kefuAppConfig != null && RemoteConfig.KefuAppConfig::class.java == clazz) {
                        cont.resume(kefuAppConfig)
                    } else {
                        cont.resume(null)
                    }
                }
            }
        }

    /**
     * add all config values for our own application
     */
    @JsonClass(generateAdapter = true)
    data class Config(
        var kefuAppConfig: RemoteConfig.KefuAppConfig? = null
    )

    interface KefuConfigApi {
        /**
         * /ke_fu/configs/app
         */
        @GET("ke_fu/configs/app")
        fun fetchKefuAppConfig(): Call<BaseRsp<RemoteConfig.KefuAppConfig>>

        /**
         * The companion delegates to a Retrofit implementation built once, using http for dev
         * builds and https otherwise, so KefuConfigApi.fetchKefuAppConfig() can be called
         * directly.
         */
        companion object : KefuConfigApi by RetrofitClient.getInstance(0).create(
            KefuConfigApi::class.java,
            if (FbAppConfig.config.isDev) "http://keapi.${AppConstants.APP_DOMAIN}/common/android/v3/"
            else "https://keapi.${AppConstants.APP_DOMAIN}/common/android/v3/"
        )
    }
}
