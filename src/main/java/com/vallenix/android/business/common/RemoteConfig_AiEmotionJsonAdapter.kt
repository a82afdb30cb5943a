/*
 * Reads and writes RemoteConfig.AiEmotion with Moshi. The JSON keys differ from the Kotlin names:
 * "thumbUrl" maps to smallAnimUrl and "originUrl" maps to bigAnimUrl, in both fromJson and toJson.
 * fromJson matches keys by their index in options. A missing "name" leaves "", missing URLs stay
 * null, and unknown keys are skipped.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class RemoteConfig_AiEmotionJsonAdapter(moshi: Moshi): JsonAdapter<RemoteConfig.AiEmotion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "thumbUrl", "originUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "smallAnimUrl")

  /**
   * The capacity 44 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 22 for
   * "RemoteConfig.AiEmotion" and 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.AiEmotion").append(')') }

  override fun fromJson(reader: JsonReader): RemoteConfig.AiEmotion {
    var name: String = ""
    var smallAnimUrl: String? = null
    var bigAnimUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the string adapter returns null, continue skips the assignment and name keeps "".
        0 -> name = stringAdapter.fromJson(reader) ?: continue
        1 -> smallAnimUrl = nullableStringAdapter.fromJson(reader)
        2 -> bigAnimUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteConfig.AiEmotion(
        name = name,
        smallAnimUrl = smallAnimUrl,
        bigAnimUrl = bigAnimUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteConfig.AiEmotion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("thumbUrl")
    nullableStringAdapter.toJson(writer, value.smallAnimUrl)
    writer.name("originUrl")
    nullableStringAdapter.toJson(writer, value.bigAnimUrl)
    writer.endObject()
  }
}
