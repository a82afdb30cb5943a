/*
 * Matches configuration listeners whose runtime class equals the given class exactly, so
 * subclasses do not match.
 */
package com.vallenix.android.common.screen

import unnamed.ConfigurationListener

private class ConfigChangeClassFilter(private val clazz: Class<*>) :
    (ConfigurationListener) -> Boolean {
    override fun invoke(listener: ConfigurationListener): Boolean {
        return listener.javaClass == clazz
    }
}
