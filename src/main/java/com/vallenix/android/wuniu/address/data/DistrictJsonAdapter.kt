/*
 * Reads and writes the recursive District tree, parsing "children" through a List<District>
 * adapter obtained from Moshi. Unlike the Address adapter, "value" is required: a missing key
 * throws through missingProperty. A null "value" throws through unexpectedNull unless an earlier
 * key in the same object already supplied one.
 */
package com.vallenix.android.wuniu.address.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DistrictJsonAdapter(moshi: Moshi) : JsonAdapter<District>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "value",
      "children"
  )

  private val valueAdapter: JsonAdapter<District.Value> = moshi.adapter(
      District.Value::class.java,
      emptySet(),
      "value"
  )

  /**
   * Types.newParameterizedType builds the List<District> type, because a plain class literal
   * cannot carry the element type.
   */
  private val nullableListOfDistrictAdapter: JsonAdapter<List<District>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, District::class.java),
      emptySet(), "children")

  override fun fromJson(reader: JsonReader): District {
    var value: District.Value? = null
    // Stays null when the key is absent, and District accepts that as a leaf.
    var children: List<District>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value only fails when no earlier value was read.
        0 -> value = valueAdapter.fromJson(reader) ?: value
            ?: throw Util.unexpectedNull("value__", "value", reader)
        // There is no `?: continue` here, so an explicit null replaces any list read earlier.
        1 -> children = nullableListOfDistrictAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return District(
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        children = children
    )
  }

  override fun toJson(writer: JsonWriter, value: District?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.name("children")
    nullableListOfDistrictAdapter.toJson(writer, value.children)
    writer.endObject()
  }

  /**
   * A capacity of 30 fits exactly: 21 characters for the prefix, 8 for "District" and 1 for ")".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("District").append(')') }
}
