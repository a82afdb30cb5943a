/*
 * Reads and writes a GlobalConfig that holds two optional nested objects, params and stableParams.
 * Each is handled by the adapter the shared Moshi instance supplies for its type. fromJson starts
 * both fields as null and fills whichever keys appear, with a later duplicate overwriting an
 * earlier one. Any other key is skipped with its value, and a JSON null or a missing key leaves
 * the field null. toJson writes both names in a fixed order even when a field is null.
 */
package com.vallenix.android.business.common

import com.vallenix.android.business.common.RemoteConfig.GlobalConfig
import com.vallenix.android.business.common.RemoteConfig.GlobalParams
import com.vallenix.android.business.common.RemoteConfig.GlobalStableParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_GlobalConfigJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params", "stableParams")

  /**
   * Resolved once in the constructor, so the Moshi instance must already be able to adapt
   * GlobalParams; the same holds for GlobalStableParams below.
   */
  private val nullableGlobalParamsAdapter: JsonAdapter<GlobalParams?> =
      moshi.adapter(GlobalParams::class.java, setOf(), "params")

  private val nullableGlobalStableParamsAdapter: JsonAdapter<GlobalStableParams?> =
      moshi.adapter(GlobalStableParams::class.java, setOf(), "stableParams")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.GlobalConfig").append(')') }

  override fun fromJson(reader: JsonReader): GlobalConfig {
    var params: GlobalParams? = null
    var stableParams: GlobalStableParams? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> params = nullableGlobalParamsAdapter.fromJson(reader)
          1 -> stableParams = nullableGlobalStableParamsAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
    return GlobalConfig(
        params = params,
        stableParams = stableParams
    )
  }

  override fun toJson(writer: JsonWriter, value_: GlobalConfig?) {
    // A null top-level value is rejected rather than written as JSON null; callers that need null
    // output wrap this adapter with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    nullableGlobalParamsAdapter.toJson(writer, value_.params)
    writer.name("stableParams")
    nullableGlobalStableParamsAdapter.toJson(writer, value_.stableParams)
    writer.endObject()
  }
}
