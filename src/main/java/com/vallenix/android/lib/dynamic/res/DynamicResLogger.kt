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
}
