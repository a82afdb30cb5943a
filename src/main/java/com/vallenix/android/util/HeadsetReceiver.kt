/*
 * Receives broadcasts and hands each one, with its context and intent, to
 * PushAutoTrackHelper.onBroadcastReceiver. After that call, onReceive throws a
 * NullPointerException.
 */
package com.vallenix.android.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class HeadsetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context,
                           intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        throw NullPointerException()
    }
}
