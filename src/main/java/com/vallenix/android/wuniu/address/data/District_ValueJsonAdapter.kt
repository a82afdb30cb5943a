/*
 * Reads and writes the one-field object that names a region. An absent or null "name" yields an
 * empty string rather than an error, unlike the required "value" in District.
 */
package com.vallenix.android.wuniu.address.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class District_ValueJsonAdapter(moshi: Moshi) : JsonAdapter<District.Value>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "name"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "name"
  )

  override fun fromJson(reader: JsonReader): District.Value {
    // The empty default is what District nodes get when the name is missing.
    var name: String = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null leaves name as "" and moves on to the next key.
        0 -> name = stringAdapter.fromJson(reader) ?: continue
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For example, {"name":"X","code":1} yields name "X", and "code" is dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return District.Value(
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: District.Value?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * A capacity of 36 fits exactly: 21 characters for the prefix, 14 for "District.Value" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("District.Value").append(')') }
}
