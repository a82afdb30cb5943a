/*
 * Watches the frames an activity renders while it is resumed and logs a frame_frozen warning for
 * any frame whose total duration reaches 736 ms, together with that frame's per-stage durations
 * and vsync timestamps. One listener is shared. It is added to the window on resume with a
 * main-looper handler, so callbacks arrive on the main thread, and removed on pause, so nothing is
 * reported while paused.
 */
package com.vallenix.android.util

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.FrameMetrics
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.app.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.log.logback.ExternalMarker
import unnamed.AppLogger

/**
 * 页面渲染丢帧检测
 */
@RequiresApi(Build.VERSION_CODES.N)
class FrameFrozenDetector(private val activity: ComponentActivity) {

    private val frameListener = Window.OnFrameMetricsAvailableListener { _, metrics, _ ->
        val total = metrics.getMetric(FrameMetrics.TOTAL_DURATION)
        // TOTAL_DURATION is in nanoseconds: 23 × 32,000,000 = 736,000,000 ns, the same 736 ms
        // frozen limit FrameBlockRate uses.
        if (total >= 23 * 32000000L /* 736 ms in ns */) {
            // Breakdown values are read from a copy made with the FrameMetrics copy constructor.
            // Only the total comes from the object passed to the listener.
            val clone = FrameMetrics(metrics)
            val marker = ExternalMarker.create("frame_frozen")
                .addParam("page", activity::class.java.name)
                .addParam("TOTAL_DURATION", total.toString())
                .addParam("UNKNOWN_DELAY_DURATION", clone.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION).toString())
                .addParam("INPUT_HANDLING_DURATION", clone.getMetric(FrameMetrics.INPUT_HANDLING_DURATION).toString())
                .addParam("ANIMATION_DURATION", clone.getMetric(FrameMetrics.ANIMATION_DURATION).toString())
                .addParam("LAYOUT_MEASURE_DURATION", clone.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION).toString())
                .addParam("DRAW_DURATION", clone.getMetric(FrameMetrics.DRAW_DURATION).toString())
                .addParam("SYNC_DURATION", clone.getMetric(FrameMetrics.SYNC_DURATION).toString())
                .addParam("COMMAND_ISSUE_DURATION", clone.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION).toString())
                .addParam("SWAP_BUFFERS_DURATION", clone.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION).toString())
                .addParam("INTENDED_VSYNC_TIMESTAMP", clone.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP).toString())
                .addParam("VSYNC_TIMESTAMP", clone.getMetric(FrameMetrics.VSYNC_TIMESTAMP).toString())
            // This event is logged at warn level, unlike the debug-level memory and GC events.
            AppLogger.instance.warn(marker, "")
        }
    }

    init {
        activity.lifecycle.addObserver(object: DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
                // A null window skips registration, and the matching removal on pause is skipped
                // the same way.
                activity.window?.addOnFrameMetricsAvailableListener(frameListener, Handler(Looper.getMainLooper()))
            }

            override fun onPause(owner: LifecycleOwner) {
                activity.window?.removeOnFrameMetricsAvailableListener(frameListener)
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
            }
        })
    }
}
