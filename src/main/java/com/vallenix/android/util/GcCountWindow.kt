/*
 * Counts GC events in a sliding time window, keeping them newest-first in the detector's shared
 * events deque.
 */
package com.vallenix.android.util

import unnamed.GcLogInfo

/**
 * 记录每次GC，返回当前时间滑动窗口内发生的GC数量
 */
class GcCountWindow(private val detector: GcFrequencyDetector,
                    private val windowMilliseconds: Int,
                    private val maxCount: Int) : (GcLogInfo) -> Int {

    override fun invoke(log: GcLogInfo): Int {
        val cur = GcFrequencyDetector.Timestamped(log)
        detector.events.offerFirst(cur)
        // Drops tail events at least one window older than the newest, while always keeping the
        // newest.
        while (detector.events.size > 1) {
            val tail = detector.events.peekLast() as GcFrequencyDetector.Timestamped<*>
            if (cur.time - tail.time >= windowMilliseconds) {
                detector.events.pollLast()
            } else {
                break
            }
        }
        val res = detector.events.size
        // Clearing after an over-limit count restarts counting, but the full count is still
        // returned.
        if (res > maxCount) {
            detector.events.clear()
        }
        return res
    }
}
