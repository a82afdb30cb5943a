/*
 * Holds four nullable string lists named tiku, image, latex and share, serialized by a
 * Moshi-generated adapter.
 */
package com.vallenix.android.business.tiku.common.logic

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CdnConfig(
    val tiku: List<String>?,
    val image: List<String>?,
    val latex: List<String>?,
    val share: List<String>?
) : Serializable
