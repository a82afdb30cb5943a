/*
 * Logs a memory_gc_frequency event with a memory snapshot when a GC count exceeds maxCount.
 */
package com.vallenix.android.util

import com.vallenix.android.log.logback.ExternalMarker
import unnamed.AppLogger

class GcFrequencyAlert(private val maxCount: Int,
                       private val windowMilliseconds: Int): (Int) -> Unit {

    override fun invoke(count: Int) {
        if (count > maxCount) {
            MemoryInfoCollector.collectMemoryInfo { memoryInfo ->
                val logger = AppLogger.instance
                val marker = ExternalMarker.create("memory_gc_frequency", memoryInfo)
                // The message shows the window in whole seconds by integer division, so 15500 ms
                // prints as 15.
                logger.debug(
                    marker,
                    "gc " + count + " count in " + windowMilliseconds / 1000 + " second"
                )
            }
        }
    }
}
