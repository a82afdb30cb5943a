/*
 * Loads the Udesk customer-service config from RemoteConfig and caches it in kefuAppConfig.
 * loadUdeskConfig answers from the cache when it can. Otherwise it launches a coroutine on
 * ScopeHolder.scope that runs configLoader, stores the result and hands it to the callback.
 */
package com.vallenix.android.kefu.udesk

import com.vallenix.android.business.common.RemoteConfig
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import io.reactivex.schedulers.Schedulers
import unnamed.CoroutineLauncher
import unnamed.ScopeHolder

object UdeskKefuModule {
    var kefuAppConfig: RemoteConfig.KefuAppConfig? = null
    /**
     * Defaults to the RemoteConfig-backed loader, and can be replaced by assigning another suspend
     * function.
     */
    var configLoader: suspend (scope: CoroutineScope) -> RemoteConfig.KefuAppConfig? = ::loader
    // The app's name in the chat's user id ("wuniu_<uid>"); AppInitializer sets it.
    var appName: String = ""

    // Resumes with null when the remote config request fails
    private suspend fun loader(scope: CoroutineScope): RemoteConfig.KefuAppConfig? =
        suspendCancellableCoroutine { cont ->
            RemoteConfig.getAsync(RemoteConfig.KefuAppConfig::class.java, "appKefuConfig")
                .observeOn(Schedulers.io())
                .subscribe(ConsumerSingleObserver<Any?>({
                    cont.resume(it as RemoteConfig.KefuAppConfig?)
                }, {
                    cont.resume(null)
                }))
        }

    fun loadUdeskConfig(result: ((RemoteConfig.KefuAppConfig?) -> Unit)?) {
        // A null cache means either no load has happened or the last load failed, and in both
        // cases a new load starts.
        kefuAppConfig?.let {
            result?.invoke(it)
            return
        }
        // Calls that arrive before the first load finishes each start their own load, and the last
        // one to finish sets the cache.
        CoroutineLauncher.launch(ScopeHolder.scope, block = {
            val config = configLoader(this)
            kefuAppConfig = config
            result?.invoke(config)
        })
    }
}
