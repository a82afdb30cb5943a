/*
 * Holds region names, with numeric ids kept outside the constructor.
 */
package com.vallenix.android.wuniu.address.data

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Location(
    var province: String,
    var city: String,
    var county: String
) {

    var provinceId = 0

    var cityId = 0

    var countyId = 0

    /**
     * The ids are not copied, so the copy starts them at 0.
     */
    fun copy(): Location = Location(province, city, county)
}
