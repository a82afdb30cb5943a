/*
 * Maps PointsTask to and from a seven-key JSON object. One adapter each for String, Int and
 * Boolean serves every field of that type, so the three strings and the three ints share
 * instances. Missing or null keys decode to empty strings, zeros and false.
 */
package com.vallenix.android.wuniu.mine.points

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PointsTaskJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointsTask>() {
  /**
   * Indices 0 to 6 here match the when branches in fromJson one for one.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
          "iconId",
          "jumpTo",
          "awardPoints",
          "progress",
          "threshold",
          "completed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * Also reused for progress and threshold, though it is fetched under the awardPoints name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "awardPoints")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "completed")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PointsTask").append(')')
    }

  public override fun fromJson(reader: JsonReader): PointsTask {
    var name_: String? = null
    var iconId_: String? = null
    var jumpTo_: String? = null
    var awardPoints_: Int? = null
    var progress_: Int? = null
    var threshold_: Int? = null
    var completed_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name_ = stringAdapter.fromJson(reader) ?: name_
        1 -> iconId_ = stringAdapter.fromJson(reader) ?: iconId_
        2 -> jumpTo_ = stringAdapter.fromJson(reader) ?: jumpTo_
        3 -> awardPoints_ = intAdapter.fromJson(reader) ?: awardPoints_
        // A task missing progress and threshold decodes with both at 0, and completed comes only
        // from its own key, never from comparing progress with threshold.
        4 -> progress_ = intAdapter.fromJson(reader) ?: progress_
        5 -> threshold_ = intAdapter.fromJson(reader) ?: threshold_
        6 -> completed_ = booleanAdapter.fromJson(reader) ?: completed_
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"x","awardPoints":10} yields PointsTask("x", "", "", 10, 0, 0, false).
    return PointsTask(
        name = name_ ?: "",
        iconId = iconId_ ?: "",
        jumpTo = jumpTo_ ?: "",
        awardPoints = awardPoints_ ?: 0,
        progress = progress_ ?: 0,
        threshold = threshold_ ?: 0,
        completed = completed_ ?: false
    )
  }

  /**
   * Output keys follow constructor order and are all written even when they hold defaults, so
   * decoding then encoding a partial object emits all seven keys.
   */
  public override fun toJson(writer: JsonWriter, value_: PointsTask?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("iconId")
    stringAdapter.toJson(writer, value_.iconId)
    writer.name("jumpTo")
    stringAdapter.toJson(writer, value_.jumpTo)
    writer.name("awardPoints")
    intAdapter.toJson(writer, value_.awardPoints)
    writer.name("progress")
    intAdapter.toJson(writer, value_.progress)
    writer.name("threshold")
    intAdapter.toJson(writer, value_.threshold)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.endObject()
  }
}
