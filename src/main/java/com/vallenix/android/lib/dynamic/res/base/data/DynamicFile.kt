package com.vallenix.android.lib.dynamic.res.base.data

/**
 * One downloadable resource: the asset name it stands for, its identifier (which carries the
 * file's byte length, checked after download) and its key on the resource hosts.
 */
data class DynamicFile(val name: String, val identifier: String, val resourceKey: String)
