/*
 * Gathers heap, process and system memory figures into an insertion-ordered string map and hands
 * it to a callback. When already off the main thread, collectMemoryInfo builds the map directly.
 * Otherwise it subscribes, on the io scheduler, a Completable built from MemoryInfoOnSubscribe
 * with the callback.
 */
package com.vallenix.android.util

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import io.reactivex.Completable
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.schedulers.Schedulers
import unnamed.MemoryInfoOnSubscribe

object MemoryInfoCollector {
    @JvmStatic
    fun collectMemoryInfo(callback: (MutableMap<String, String>) -> Unit) {
        // Comparing loopers tells the main thread apart. On any other thread, the callback runs
        // synchronously on that same thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            callback(buildMemoryInfo())
        } else {
            // off the main thread
            Completable.create(MemoryInfoOnSubscribe(callback)).subscribeOn(Schedulers.io()).subscribe(EmptyCompletableObserver())
        }
    }

    @JvmStatic
    fun buildMemoryInfo(): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>()
        val appender: (String, String) -> Unit = { key, value -> result[key] = value }
        try {
            // The page value is an empty string when there is no top activity, and the key is left
            // out entirely if the lookup throws.
            appender("page", ActivityUtils.getTopActivity()?.javaClass?.name ?: "")
        } catch (e: Exception) {
        }
        val runtime = Runtime.getRuntime()
        // Runtime and ActivityManager figures are bytes divided by 1024, so a 268,435,456-byte
        // heap limit is stored as 262144. The Debug PSS values are already in kB.
        appender("runtime.maxMemory", (runtime.maxMemory() / 1024).toString())
        appender("runtime.totalMemory", (runtime.totalMemory() / 1024).toString())
        appender("runtime.freeMemory", (runtime.freeMemory() / 1024).toString())
        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)
        appender("dalvikPss", memoryInfo.dalvikPss.toString())
        appender("nativePss", memoryInfo.nativePss.toString())
        appender("otherPss", memoryInfo.otherPss.toString())
        val activityManager = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val systemMemory = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(systemMemory)
        appender("system.totalMem", (systemMemory.totalMem / 1024).toString())
        appender("system.availMem", (systemMemory.availMem / 1024).toString())
        appender("system.threshold", (systemMemory.threshold / 1024).toString())
        appender("system.lowMemory", systemMemory.lowMemory.toString())
        return result
    }
}
