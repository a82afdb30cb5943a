package com.vallenix.android.lib.dynamic.res.base.data

/**
 * One downloadable resource: the asset name it stands for, its identifier (which carries the
 * file's byte length, checked after download), its key on the resource hosts, and its
 * priority (higher ones are preloaded first).
 */
data class DynamicFile(val name: String, val identifier: String, val resourceKey: String, val priority: Int = 0)
