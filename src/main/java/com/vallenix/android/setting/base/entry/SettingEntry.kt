/*
 * Holds two popup flags, both false by default, and writes itself to JSON through JsonUtils.
 */
package com.vallenix.android.setting.base.entry

import com.vallenix.android.network.IJsonable
import com.squareup.moshi.JsonClass
import unnamed.JsonUtils

@JsonClass(generateAdapter = true)
data class SettingEntry(
    val layerPopupConfig: Boolean = false,
    val windowPopupConfig: Boolean = false
) : IJsonable {
    override fun writeJson(): String = JsonUtils.toJson(this)
}
