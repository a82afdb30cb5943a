/*
 * Receives broadcasts and passes each one to the analytics push tracking helper. On
 * "action.account.login" it reports this device to the backend. The ids are read on the receiving
 * thread, and the request then runs in a coroutine on a shared scope, so onReceive returns before
 * the network call finishes.
 */
package com.vallenix.android.wuniu.temp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.vallenix.android.retrofit.extension.await
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.DeviceUtils
import unnamed.DeviceIdManager
import unnamed.ScopeHolder

class DeviceReportReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        when (intent.action) {
            "action.account.login" -> {
                val deviceId = DeviceIdManager.getDeviceId()
                val androidId = DeviceUtils.getAndroidID()
                ScopeHolder.scope.launch {
                    // Any failure is caught and the result is dropped, so a failed report has no
                    // visible effect.
                    runCatching {
                        // Push platform 0, an empty token, switch 0 and an empty OAID are sent.
                        // The brand comes from Build.BRAND and ua from Build.MODEL.
                        DeviceReportApi.DEFAULT.reportDevice(deviceId, 0, "", 0, androidId, "", Build.BRAND, Build.MODEL).await()
                    }
                }
            }
        }
    }

}
