/*
 * Reads and writes KefuAppConfig: a string defaultUrl and an optional nested PluginConfig under
 * the key webPluginIdConfig. The two fields treat null differently. A null or missing defaultUrl
 * keeps its initial default, while a null or missing webPluginIdConfig stays null. The nested
 * object is parsed by the PluginConfig adapter obtained from Moshi.
 */
package com.vallenix.android.business.common

import com.vallenix.android.business.common.RemoteConfig.KefuAppConfig
import com.vallenix.android.business.common.RemoteConfig.KefuAppConfig.PluginConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_KefuAppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<KefuAppConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("defaultUrl",
      "webPluginIdConfig")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "defaultUrl")

  private val nullablePluginConfigAdapter: JsonAdapter<PluginConfig?> =
      moshi.adapter(PluginConfig::class.java, setOf(), "webPluginIdConfig")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.KefuAppConfig").append(')') }

  override fun fromJson(reader: JsonReader): KefuAppConfig {
    var defaultUrl: String = ""
    var webPluginIdConfig: PluginConfig? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // continue jumps to the next loop pass, so a null from the adapter never overwrites
          // defaultUrl.
          0 -> defaultUrl = stringAdapter.fromJson(reader) ?: continue
          1 -> webPluginIdConfig = nullablePluginConfigAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
    return KefuAppConfig(
        defaultUrl = defaultUrl,
        webPluginIdConfig = webPluginIdConfig
    )
  }

  override fun toJson(writer: JsonWriter, value_: KefuAppConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultUrl")
    stringAdapter.toJson(writer, value_.defaultUrl)
    writer.name("webPluginIdConfig")
    // A null webPluginIdConfig is still passed to the nested adapter after its name is written;
    // whether the name survives depends on the writer's serializeNulls setting.
    nullablePluginConfigAdapter.toJson(writer, value_.webPluginIdConfig)
    writer.endObject()
  }
}
