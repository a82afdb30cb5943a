/*
 * Moshi adapter for RemoteConfig.AppStableConfig, whose single nullable field oaidConfig is read
 * and written through the adapter Moshi provides for RemoteConfig.OaidConfig. An object without
 * "oaidConfig" yields oaidConfig = null, and any other key is skipped.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class RemoteConfig_AppStableConfigJsonAdapter(moshi: Moshi): JsonAdapter<RemoteConfig.AppStableConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("oaidConfig")

  private val nullableOaidConfigAdapter: JsonAdapter<RemoteConfig.OaidConfig?> = moshi.adapter(RemoteConfig.OaidConfig::class.java,
      emptySet(), "oaidConfig")

  /**
   * 50 = 21 for "GeneratedJsonAdapter(" + 28 for "RemoteConfig.AppStableConfig" + 1 for ")".
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.AppStableConfig").append(')') }

  override fun fromJson(reader: JsonReader): RemoteConfig.AppStableConfig {
    var oaidConfig: RemoteConfig.OaidConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> oaidConfig = nullableOaidConfigAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader is left past this object before the result is
    // returned to the caller.
    reader.endObject()
    return RemoteConfig.AppStableConfig(
        oaidConfig = oaidConfig
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteConfig.AppStableConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oaidConfig")
    nullableOaidConfigAdapter.toJson(writer, value.oaidConfig)
    writer.endObject()
  }
}
