/*
 * Holds a tourist's numeric uid and its token string as a JSON-mapped value.
 */
package com.vallenix.android.wuniu.common.user.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouristInfo(
    val uid: Long,
    val touristToken: String
)
