/*
 * Reads and writes a DnspodConfig as a JSON object with two string fields, dnspodId and dnspodKey.
 * fromJson matches each key against the options table and keeps the last value for a repeated key.
 * A missing key, or one whose adapter yields null, leaves that field at its initial default.
 * toJson always writes both keys in the same order.
 */
package com.vallenix.android.business.common

import com.vallenix.android.business.common.RemoteConfig.DnspodConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_DnspodConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DnspodConfig>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("dnspodId", "dnspodKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "dnspodId")

  /**
   * Capacity 47 is the exact length: 21 characters for the prefix, 25 for the type name and one
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.DnspodConfig").append(')') }

  override fun fromJson(reader: JsonReader): DnspodConfig {
    var dnspodId: String = ""
    var dnspodKey: String = ""
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> dnspodId = stringAdapter.fromJson(reader) ?: continue
          1 -> dnspodKey = stringAdapter.fromJson(reader) ?: continue
          -1 -> {
            // selectName returns -1 without consuming an unknown name, so both the name and its
            // value must be skipped to keep the reader in step.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
    return DnspodConfig(
        dnspodId = dnspodId,
        dnspodKey = dnspodKey
    )
  }

  override fun toJson(writer: JsonWriter, value_: DnspodConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dnspodId")
    stringAdapter.toJson(writer, value_.dnspodId)
    writer.name("dnspodKey")
    stringAdapter.toJson(writer, value_.dnspodKey)
    writer.endObject()
  }
}
