/*
 * Converts CheckInWeekInfo to and from JSON field by field, with one delegate adapter per value
 * type. Both expired and currentWeek share the single Boolean adapter. When reading, every field
 * except status falls back to a default if it is missing or null. Status must appear with a
 * non-null value at least once.
 */
package com.vallenix.android.wuniu.mine.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class CheckInWeekInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInWeekInfo>() {
  /**
   * The order of these names must match the index branches in fromJson. Index 0 is startTime and
   * index 5 is currentWeek.
   */
  private val `options`: JsonReader.Options = JsonReader.Options.of("startTime", "time", "points", "status", "expired", "currentWeek")


  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "startTime")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "time")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "points")

  private val checkInStatusAdapter: JsonAdapter<CheckInStatus> =
      moshi.adapter<CheckInStatus>(CheckInStatus::class.java, emptySet(), "status")


  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "expired")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckInWeekInfo").append(')') }

  override fun fromJson(reader: JsonReader): CheckInWeekInfo {
    // Fields absent from the input keep these defaults: 0, an empty string, or false.
    var startTime: Long = 0L
    var time: String = ""
    var points: Int = 0
    var status: CheckInStatus? = null
    var expired: Boolean = false
    var currentWeek: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in the options list. That name and its value are
      // skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null leaves the field at its previous value, because continue moves on to the
        // next name.
        0 -> startTime = longAdapter.fromJson(reader) ?: continue
        1 -> time = stringAdapter.fromJson(reader) ?: continue
        2 -> points = intAdapter.fromJson(reader) ?: continue
        // A null status throws only if no earlier status entry was read. Otherwise the earlier
        // value is kept.
        3 -> status = checkInStatusAdapter.fromJson(reader) ?: if (status == null) {
          throw Util.unexpectedNull("status", "status", reader)
        } else {
          continue
        }
        4 -> expired = booleanAdapter.fromJson(reader) ?: continue
        5 -> currentWeek = booleanAdapter.fromJson(reader) ?: continue
      }
    }
    reader.endObject()
    return CheckInWeekInfo(
        startTime = startTime,
        time = time,
        points = points,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        expired = expired,
        currentWeek = currentWeek
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckInWeekInfo?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startTime")
    longAdapter.toJson(writer, value.startTime)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("points")
    intAdapter.toJson(writer, value.points)
    writer.name("status")
    checkInStatusAdapter.toJson(writer, value.status)
    writer.name("expired")
    booleanAdapter.toJson(writer, value.expired)
    writer.name("currentWeek")
    booleanAdapter.toJson(writer, value.currentWeek)
    writer.endObject()
  }
}
