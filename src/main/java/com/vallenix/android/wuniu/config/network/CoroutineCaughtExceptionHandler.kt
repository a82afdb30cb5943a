/*
 * Holds a crash reporter fetched lazily on first use, or null if the provider returns none.
 */
package com.vallenix.android.wuniu.config.network

import unnamed.CrashReporter
import unnamed.CrashReporterProvider

object CoroutineCaughtExceptionHandler {

    val bugly =
        lazy { CrashReporterProvider.get() as CrashReporter? }
}
