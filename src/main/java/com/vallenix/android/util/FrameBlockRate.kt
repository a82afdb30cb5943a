/*
 * Measures how many frames were slow or frozen during each resumed period of an activity, and logs
 * a frame_block_rate event when the rates pass a limit. A FrameMetricsAggregator records from
 * construction or resume until pause, when its histogram is read back and bucketed. The shared
 * resumed flag keeps the activity from being added twice.
 */
package com.vallenix.android.util

import androidx.core.app.ComponentActivity
import androidx.core.app.FrameMetricsAggregator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.log.logback.ExternalMarker
import unnamed.AppLogger

class FrameBlockRate(private val activity: ComponentActivity) {

    private val frameRecorder = FrameMetricsAggregator()

    private var resumed = false

    init {
        activity.lifecycle.addObserver(object: DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
                if (!resumed) {
                    resumed = true
                    frameRecorder.add(activity)
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                val frames = frameRecorder.remove(activity)
                resumed = false
                // Index 0 of the aggregator's result is the total-duration histogram, keyed by
                // frame time in ms with frame counts as values. A null result ends the callback
                // without logging.
                val current = frames?.get(0) ?: return
                var total = 0
                var slow = 0
                var frozen = 0
                for (i in 0 until current.size()) {
                    val frameTime = current.keyAt(i)
                    val frameCount = current.valueAt(i)
                    total += frameCount
                    // Frames under 192 ms count only toward the total. Frames from 192 to 735 ms
                    // are slow, and 736 ms or more are frozen.
                    if (frameTime >= 192) {
                        if (frameTime >= 32 * 23) {   // 736 ms
                            frozen += frameCount
                        } else {
                            slow += frameCount
                        }
                    }
                }
                if (total != 0) {
                    // rates are per mille
                    val slowRate = slow * 1000 / total
                    // Rates use integer per-mille: 2 slow frames out of 400 give 5 and are logged.
                    // 1 out of 300 gives 3 and is logged only if some frame was frozen.
                    if (frozen != 0 || slowRate >= 5) {
                        val marker = ExternalMarker.create("frame_block_rate")
                            .addParam("page", activity::class.java.name)
                            .addParam("slow", slowRate.toString())
                            .addParam("frozen", (frozen * 1000 / total).toString())
                        AppLogger.instance.debug(marker, "")
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
            }
        })
        // If the lifecycle was already resumed, addObserver has just replayed onResume, which set
        // the flag, so this skips a second add.
        if (!resumed) {
            resumed = true
            frameRecorder.add(activity)
        }
    }
}
