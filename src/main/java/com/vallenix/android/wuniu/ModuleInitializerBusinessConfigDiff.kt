/*
 * Suspends until WuniuConfig.getConfig, run with the caller's scope, returns the app config or
 * null.
 */
package com.vallenix.android.wuniu

import com.vallenix.android.business.common.RemoteConfig
import com.vallenix.android.wuniu.common.config.WuniuConfig
import kotlinx.coroutines.CoroutineScope

suspend fun initBusinessConfigDiff(scope : CoroutineScope) : RemoteConfig.KefuAppConfig? {
    return WuniuConfig.getConfig(scope);
}
