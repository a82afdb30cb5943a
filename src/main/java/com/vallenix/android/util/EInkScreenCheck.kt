/*
 * Tells whether the app's package manager reports the android.software.eink system feature.
 */
package com.vallenix.android.util

import com.blankj.utilcode.util.Utils

object EInkScreenCheck : () -> Boolean {
    override fun invoke() = Utils.getApp().packageManager.hasSystemFeature("android.software.eink")
}
