/*
 * Reads and writes a Location as a JSON object with three string fields and three integer ids,
 * using Moshi's String and Int adapters for the values. fromJson matches each key by its position
 * in options and collects the values in locals. It then builds the Location from the three strings
 * and assigns the ids afterwards. toJson writes all six keys in one fixed order.
 */
package com.vallenix.android.wuniu.address.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  /**
   * The index of each name here is the case number in fromJson's when, so reordering this list
   * means renumbering those cases to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("province", "city", "county",
      "cityId", "countyId", "provinceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "province")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "cityId")

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Location").append(')')
  }

  /**
   * Unknown keys are skipped. A JSON null for a string keeps the previous value, so a province
   * that is missing or null stays empty.
   */
  override fun fromJson(reader: JsonReader): Location {
    reader.beginObject()
    var province: String = ""
    var city: String = ""
    var county: String = ""
    var cityId: Int? = null
    var countyId: Int? = null
    var provinceId: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> province = stringAdapter.fromJson(reader) ?: province
        1 -> city = stringAdapter.fromJson(reader) ?: city
        2 -> county = stringAdapter.fromJson(reader) ?: county
        // A null id fails only if this key has not yet given a value. With a duplicate key, as in
        // cityId 5 followed by cityId null, the 5 is kept.
        3 -> cityId = intAdapter.fromJson(reader) ?: if (cityId == null) {
            throw Util.unexpectedNull("cityId", "cityId", reader)
          } else {
            cityId
          }

        4 -> countyId = intAdapter.fromJson(reader) ?: if (countyId == null) {
            throw Util.unexpectedNull("countyId", "countyId", reader)
          } else {
            countyId
          }

        5 -> provinceId = intAdapter.fromJson(reader) ?: if (provinceId == null) {
            throw Util.unexpectedNull("provinceId", "provinceId", reader)
          } else {
            provinceId
          }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = Location(province = province, city = city, county = county)
    // Ids that are absent from the JSON leave whatever value Location itself starts with.
    result.cityId = cityId ?: result.cityId
    result.countyId = countyId ?: result.countyId
    result.provinceId = provinceId ?: result.provinceId
    return result
  }

  override fun toJson(writer: JsonWriter, value: Location?) {
    // A null value throws here, so writing a nullable Location needs the adapter wrapped with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("province")
    stringAdapter.toJson(writer, value.province)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("county")
    stringAdapter.toJson(writer, value.county)
    writer.name("cityId")
    intAdapter.toJson(writer, value.cityId)
    writer.name("countyId")
    intAdapter.toJson(writer, value.countyId)
    writer.name("provinceId")
    intAdapter.toJson(writer, value.provinceId)
    writer.endObject()
  }
}
