/*
 * Converts PointsSummary to and from a one-key JSON object. fromJson accepts a missing or null
 * currentPoints by setting it to 0, and toJson always writes the key.
 */
package com.vallenix.android.wuniu.mine.points

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PointsSummaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointsSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currentPoints")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "currentPoints")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PointsSummary").append(')')
    }

  public override fun fromJson(reader: JsonReader): PointsSummary {
    var currentPoints_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentPoints_ = intAdapter.fromJson(reader) ?: currentPoints_
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops its whole value, nested objects
          // included, so hasNext and selectName resume at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} decodes to currentPoints 0, so a zero total can't be told apart from a
    // missing one.
    return PointsSummary(
        currentPoints = currentPoints_ ?: 0
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PointsSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPoints")
    intAdapter.toJson(writer, value_.currentPoints)
    writer.endObject()
  }
}
