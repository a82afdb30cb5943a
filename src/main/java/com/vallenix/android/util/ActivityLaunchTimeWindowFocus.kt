/*
 * Adapts a one-integer callback to ActivityLaunchTime.onWindowFocus, ignoring the integer passed
 * in.
 */
package com.vallenix.android.util

import unnamed.ActivityLaunchTime

class ActivityLaunchTimeWindowFocus(private val launchTime: ActivityLaunchTime) : (Int) -> Unit {
    override fun invoke(hasFocus: Int) {
        launchTime.onWindowFocus()
    }
}
