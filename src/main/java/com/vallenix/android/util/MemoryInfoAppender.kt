/*
 * Exposes a BiConsumer as a two-string Kotlin function, forwarding pairs only from API 24, where
 * java.util.function is available.
 */
package com.vallenix.android.util

import android.os.Build
import java.util.function.BiConsumer

class MemoryInfoAppender(private val appender: BiConsumer<String, String>): (String, String)->Unit {
    override fun invoke(key: String, value: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appender.accept(key, value)
        }
    }
}
