/*
 * Implements CrashReporter on top of the Bugly CrashReport SDK. init must run first. It fills a
 * UserStrategy from the device, package and app config, starts the SDK, and sets the user id and
 * the developer-device flag. It then listens for the local "action.account.login" broadcast so
 * that later reports carry the new user id. setUserData and postException forward straight to the
 * static CrashReport API, so they depend on the state init sets up.
 */
package com.vallenix.android.bugly.free

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.vallenix.android.business.common.DeveloperDevice
import com.vallenix.android.common.BaseRuntime
import com.vallenix.android.common.FbAppConfig
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.bugly.crashreport.CrashReport
import unnamed.CrashReporter
import unnamed.DeviceIdManager
import unnamed.LocalBroadcast
import unnamed.UserManager

class BuglyFree : CrashReporter {

    override fun setUserData(key: String, value: String) {
        CrashReport.putUserData(Utils.getApp(), key, value)
    }

    override fun postException(thread: Thread, tr: Throwable, map: MutableMap<String, String>?) {
        CrashReport.postCatchedException(tr, thread, true)
    }

    override fun init(appId: String, appKey: String) {
        val application = Utils.getApp()
        val config = FbAppConfig.config

        val strategy = CrashReport.UserStrategy(application)
        strategy.deviceID = DeviceIdManager.getDeviceId()
        // Reports the device as "manufacturer/model": manufacturer "Acme" and model "X1" give
        // "Acme/X1".
        strategy.deviceModel = String.format("%s/%s", Build.MANUFACTURER, Build.MODEL)
        strategy.appPackageName = BaseRuntime.getRuntime().application.packageName
        strategy.appChannel = config.getChannel()
        strategy.appVersion = config.getVersionName()

        CrashReport.initCrashReport(application, appId, false, strategy)
        CrashReport.setUserId(UserManager.getInstance().userIdOrZero.toString())

        // This flag is computed only here. A developer matched by user id is flagged only if
        // already logged in at init, because the login receiver does not recompute it.
        CrashReport.setIsDevelopmentDevice(application, DeveloperDevice.isDeveloperDevice())

        val filter: IntentFilter = IntentFilter("action.account.login")
        LocalBroadcast.getInstance(application).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // On every login broadcast, the analytics hook runs before the user id is
                // refreshed.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                CrashReport.setUserId(UserManager.getInstance().userIdOrZero.toString())
            } },
                filter)
    }
}
