/*
 * Maps GlobalParams, whose only key is smartpen, to and from JSON by handing the nested value to
 * the SmartpenConfig adapter. Unknown keys are skipped, so an object such as
 * {"smartpen":{},"extra":1} still reads. A missing or null smartpen yields a GlobalParams whose
 * smartpen is null.
 */
package com.vallenix.android.business.common

import com.vallenix.android.business.common.RemoteConfig.GlobalParams
import com.vallenix.android.business.common.RemoteConfig.SmartpenConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_GlobalParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("smartpen")

  /**
   * Index 0 in the options table selects this adapter, so the key order in options and the
   * branches in fromJson must stay aligned if keys are added.
   */
  private val nullableSmartpenConfigAdapter: JsonAdapter<SmartpenConfig?> =
      moshi.adapter(SmartpenConfig::class.java, setOf(), "smartpen")

  /**
   * 47 = 21 for the prefix + 25 for the type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.GlobalParams").append(')') }

  override fun fromJson(reader: JsonReader): GlobalParams {
    var smartpen: SmartpenConfig? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> smartpen = nullableSmartpenConfigAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
    return GlobalParams(
        smartpen = smartpen
    )
  }

  override fun toJson(writer: JsonWriter, value_: GlobalParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("smartpen")
    nullableSmartpenConfigAdapter.toJson(writer, value_.smartpen)
    writer.endObject()
  }
}
