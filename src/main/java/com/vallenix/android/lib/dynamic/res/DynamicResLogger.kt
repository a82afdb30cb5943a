package com.vallenix.android.lib.dynamic.res

import unnamed.DefaultLogger

/**
 * The log of the dynamic resources (fonts, animations, libraries downloaded on demand). Lines and
 * events go to logger, and only while enabled; AppInitializer installs the logger, disabled.
 */
object DynamicResLogger {
    @JvmField
    var logger: DefaultLogger? = null

    @JvmField
    var enabled: Boolean = false

    /** Also the preload's counts, line by line. */
    @JvmField
    var debugEnabled: Boolean = false

    @JvmStatic
    fun log(message: String) {
        if (enabled) {
            logger?.log(message)
        }
    }

    @JvmStatic
    fun logEvent(name: String, params: Map<String, String>) {
        if (enabled) {
            logger?.event(name, params)
        }
    }

    @JvmStatic
    fun d(message: String) = log(message)

    @JvmStatic
    fun e(message: String) = log(message)

    @JvmStatic
    fun sendLog(name: String, params: Map<String, String>) = logEvent(name, params)

    /** A bundled asset that could not be read. */
    @JvmStatic
    fun logError(assetName: String, error: Throwable) {
        logEvent("LoadAssetFailed", mapOf("name" to assetName, "error" to error.toString()))
    }

    /** How a load of one kind (DynamicFont, DynamicDrawable ...) ended, and how long it took. */
    @JvmStatic
    fun logResult(type: String, name: String, success: Boolean, startTime: Long) {
        logEvent(
            type, mapOf(
                "name" to name, "success" to success.toString(),
                "useTime" to "${System.currentTimeMillis() - startTime}ms"
            )
        )
    }

    @JvmStatic
    fun logLoadResult(type: String, name: String, success: Boolean, startTime: Long) =
        logResult(type, name, success, startTime)

    /** One step of loading a native library (syncLoadSuccess, asyncLoadFailed ...). */
    @JvmStatic
    fun logEvent(name: String, event: String) = logEvent(event, mapOf("name" to name))
}
