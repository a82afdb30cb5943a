/*
 * Reads and writes GlobalStableParams, which carries only the optional dnspod object and passes it
 * to the DnspodConfig adapter obtained from Moshi. Reading ends at the matching endObject, which
 * leaves the reader just past this object for the enclosing adapter. A missing dnspod key produces
 * dnspod set to null rather than an error.
 */
package com.vallenix.android.business.common

import com.vallenix.android.business.common.RemoteConfig.DnspodConfig
import com.vallenix.android.business.common.RemoteConfig.GlobalStableParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_GlobalStableParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GlobalStableParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dnspod")

  private val nullableDnspodConfigAdapter: JsonAdapter<DnspodConfig?> =
      moshi.adapter(DnspodConfig::class.java, setOf(), "dnspod")

  /**
   * Capacity 53: the type name here is 31 characters, six more than in the sibling adapters, plus
   * 22 for the prefix and the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.GlobalStableParams").append(')') }

  override fun fromJson(reader: JsonReader): GlobalStableParams {
    var dnspod: DnspodConfig? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // A JSON null for dnspod is stored as null, unlike the string fields in the DnspodConfig
          // adapter, which keep their defaults.
          0 -> dnspod = nullableDnspodConfigAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
    return GlobalStableParams(
        dnspod = dnspod
    )
  }

  override fun toJson(writer: JsonWriter, value_: GlobalStableParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dnspod")
    nullableDnspodConfigAdapter.toJson(writer, value_.dnspod)
    writer.endObject()
  }
}
