/*
 * A callback that accepts an Intent and ignores it.
 */
package com.vallenix.android.wuniu.common.util

import android.content.Intent

object BroadcastUtilsSendCallback :
    (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
