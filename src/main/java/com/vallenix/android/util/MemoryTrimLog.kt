/*
 * Puts its trim level into the given map, overwriting any level entry, then logs that map as a
 * memory_trim debug event.
 */
package com.vallenix.android.util

import com.vallenix.android.log.logback.ExternalMarker
import unnamed.AppLogger

class MemoryTrimLog(val level: Int) : (MutableMap<String, String>) -> Unit {
    override fun invoke(params: MutableMap<String, String>) {
        params["level"] = level.toString()
        AppLogger.instance.debug(ExternalMarker.create("memory_trim", params), "")
    }
}
