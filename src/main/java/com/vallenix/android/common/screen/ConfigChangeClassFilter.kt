package com.vallenix.android.common.screen

import unnamed.ConfigChangeListener

private class ConfigChangeClassFilter(private val clazz: Class<*>) :
    (ConfigChangeListener) -> Boolean {
    override fun invoke(listener: ConfigChangeListener): Boolean {
        // Exact class match: subclasses of clazz do not match.
        return listener.javaClass == clazz
    }
}
