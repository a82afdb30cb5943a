/*
 * Reads and writes PointsRecord as a JSON object with the keys points, addition, brief and
 * createdTime. It looks up each key through a prebuilt Options table and hands each value to a
 * per-type adapter taken from the given Moshi. Reading never fails on a missing field: absent or
 * null values fall back to 0, false, an empty string and 0L.
 */
package com.vallenix.android.wuniu.mine.points

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PointsRecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointsRecord>() {
  /**
   * The order of these names fixes the indices that fromJson switches on, so reordering them
   * without the when branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("points",
          "addition",
          "brief",
          "createdTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "points")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "addition")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "brief")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "createdTime")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PointsRecord").append(')')
    }

  public override fun fromJson(reader: JsonReader): PointsRecord {
    var points_: Int? = null
    var addition_: Boolean? = null
    var brief_: String? = null
    var createdTime_: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null keeps the earlier value instead of clearing it, so
        // {"points":3,"points":null} yields 3, while a repeated key with a real value overwrites.
        0 -> points_ = intAdapter.fromJson(reader) ?: points_
        1 -> addition_ = booleanAdapter.fromJson(reader) ?: addition_
        2 -> brief_ = stringAdapter.fromJson(reader) ?: brief_
        3 -> createdTime_ = longAdapter.fromJson(reader) ?: createdTime_
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PointsRecord(
        points = points_ ?: 0,
        addition = addition_ ?: false,
        brief = brief_ ?: "",
        createdTime = createdTime_ ?: 0L
    )
  }

  /**
   * Writes all four keys in declaration order every time, and rejects a null record instead of
   * writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: PointsRecord?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("addition")
    booleanAdapter.toJson(writer, value_.addition)
    writer.name("brief")
    stringAdapter.toJson(writer, value_.brief)
    writer.name("createdTime")
    longAdapter.toJson(writer, value_.createdTime)
    writer.endObject()
  }
}
