/*
 * Reads and writes PluginConfig, an object with the single optional string imUserKey. Because the
 * nullable string adapter is used, a JSON null and a missing key both give imUserKey set to null,
 * and toJson passes a null straight to that adapter. Any other key is skipped along with its
 * value.
 */
package com.vallenix.android.business.common

import com.vallenix.android.business.common.RemoteConfig.KefuAppConfig.PluginConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_KefuAppConfig_PluginConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<PluginConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imUserKey")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "imUserKey")

  /**
   * 61 = 21 for the prefix + 39 for the nested type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.KefuAppConfig.PluginConfig").append(')') }

  override fun fromJson(reader: JsonReader): PluginConfig {
    var imUserKey: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> imUserKey = nullableStringAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
    return PluginConfig(
        imUserKey = imUserKey
    )
  }

  override fun toJson(writer: JsonWriter, value_: PluginConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imUserKey")
    nullableStringAdapter.toJson(writer, value_.imUserKey)
    writer.endObject()
  }
}
