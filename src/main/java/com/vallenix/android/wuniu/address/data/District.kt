/*
 * A node in a region tree: a named value plus optional child districts, nested recursively.
 */
package com.vallenix.android.wuniu.address.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class District(
    val value: Value,
    val children: List<District>?
) {

    @JsonClass(generateAdapter = true)
    data class Value(
        val name: String
    )

}
