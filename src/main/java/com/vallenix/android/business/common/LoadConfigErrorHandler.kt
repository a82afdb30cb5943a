/*
 * Reports a failed remote config load by printing its stack trace and logging the error under
 * RemoteConfig's log marker.
 */
package com.vallenix.android.business.common

import unnamed.AppLogger

internal object LoadConfigErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
        AppLogger.logger.error(RemoteConfig.logMarker, "load remote config error", p1)
    }

}
