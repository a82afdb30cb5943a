/*
 * While the app is in the foreground, samples memory every 10 seconds. It logs a memory_pressure
 * event with a memory snapshot when the heap passes 85% of its limit or system memory runs short.
 * An app-status listener registered at construction starts a polling thread on foreground and
 * stops it through its running flag on background.
 */
package com.vallenix.android.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import unnamed.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 内存吃紧检测
 */
class MemoryPressureDetector {

    private var pressureThread: MemoryPressureThread? = null

    class MemoryPressureThread : Thread("MemoryPressureDetector") {

        val running = AtomicBoolean(true)

        override fun run() {
            super.run()
            while (running.get()) {
                Thread.sleep(10 * 1000L)
                // Re-checked after sleeping so that a thread stopped mid-sleep exits without
                // sampling once more.
                if (!running.get()) {
                    return
                }
                val runtime = Runtime.getRuntime()
                // Used heap over the limit: 460 MB used of a 512 MB limit is about 0.90, above
                // 0.85, so a snapshot is logged.
                if ((runtime.totalMemory() - runtime.freeMemory()) * 1.0f / runtime.maxMemory() > 0.85f) {
                    MemoryInfoCollector.collectMemoryInfo { memoryInfo ->
                        val logger = AppLogger.instance
                        val marker = ExternalMarker.create("memory_pressure", memoryInfo)
                        logger.debug(marker, "")
                    }
                } else {
                    val manager = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    manager.getMemoryInfo(memoryInfo)
                    // System memory counts as short when flagged low, when free memory is within
                    // 100 MiB of the threshold (280 MB free against 200 MB), or when it is below
                    // this heap's limit.
                    if (memoryInfo.lowMemory
                            || memoryInfo.availMem < (memoryInfo.threshold + 100 * 1024 * 1024)
                            || memoryInfo.availMem < runtime.maxMemory()) {

                        MemoryInfoCollector.collectMemoryInfo { memoryInfo ->
                            val logger = AppLogger.instance
                            val marker = ExternalMarker.create("memory_pressure", memoryInfo)
                            logger.debug(marker, "")
                        }

                    }
                }
            }
        }

    }

    init {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                // A stopped thread may still be sleeping, so a new one starts while the old one
                // exits when it wakes.
                if (pressureThread == null || !pressureThread!!.running.get()) {
                    pressureThread = MemoryPressureThread()
                    pressureThread!!.start()
                }
            }

            override fun onBackground(activity: Activity) {
                pressureThread?.running?.set(false)
                pressureThread = null
            }
        })
    }
}
