package com.vallenix.android.lib.dynamic.res.base

import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile

/**
 * The resources the app may download instead of shipping: the hosts they are served from and the
 * files. None are configured in this build, so every resource comes from the app itself.
 */
object DynamicResConfig {
    class DynamicFiles(val hosts: List<String>, val files: List<DynamicFile>)

    var dynamicFiles: DynamicFiles = DynamicFiles(emptyList(), emptyList())
}
