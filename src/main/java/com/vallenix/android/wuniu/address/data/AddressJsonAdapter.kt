/*
 * Converts Address to and from a JSON object with Moshi, delegating each field to a per-type
 * adapter built from the supplied Moshi instance. Reading matches each key by its index in
 * options, so that list and the branches in fromJson must stay in the same order. Any key that is
 * absent or null keeps its default (0, empty string or false) instead of failing, so a parsed
 * Address may not pass isComplete. Writing emits all eight keys in a fixed order.
 */
package com.vallenix.android.wuniu.address.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {

  /**
   * selectName returns the position of a key in this list, or -1 for unknown keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "phone",
      "province",
      "city",
      "county",
      "address",
      "defaultAddress"
  )

  /**
   * The last argument is the field name that Moshi uses in error messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(
      Long::class.javaPrimitiveType!!,
      emptySet(),
      "id"
  )

  /**
   * This one string adapter is shared by all six text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "name"
  )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.javaPrimitiveType!!,
      emptySet(),
      "defaultAddress"
  )

  override fun fromJson(reader: JsonReader): Address {
    // These defaults survive whenever a key never appears in the JSON.
    var id: Long = 0L
    var name: String = ""
    var phone: String = ""
    var province: String = ""
    var city: String = ""
    var county: String = ""
    var address: String = ""
    var defaultAddress: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The `?: continue` makes a JSON null keep the default, so {"name":null} yields name "".
        0 -> id = longAdapter.fromJson(reader) ?: continue
        1 -> name = stringAdapter.fromJson(reader) ?: continue
        2 -> phone = stringAdapter.fromJson(reader) ?: continue
        3 -> province = stringAdapter.fromJson(reader) ?: continue
        4 -> city = stringAdapter.fromJson(reader) ?: continue
        5 -> county = stringAdapter.fromJson(reader) ?: continue
        6 -> address = stringAdapter.fromJson(reader) ?: continue
        7 -> defaultAddress = booleanAdapter.fromJson(reader) ?: continue
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects and arrays under the unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Address(
        id = id,
        name = name,
        phone = phone,
        province = province,
        city = city,
        county = county,
        address = address,
        defaultAddress = defaultAddress
    )
  }

  override fun toJson(writer: JsonWriter, value: Address?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("province")
    stringAdapter.toJson(writer, value.province)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("county")
    stringAdapter.toJson(writer, value.county)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("defaultAddress")
    booleanAdapter.toJson(writer, value.defaultAddress)
    writer.endObject()
  }

  /**
   * A capacity of 29 fits exactly: 21 characters for "GeneratedJsonAdapter(", 7 for "Address" and
   * 1 for ")".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')') }
}
