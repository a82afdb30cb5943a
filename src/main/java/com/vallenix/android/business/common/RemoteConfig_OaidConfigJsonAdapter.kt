/*
 * Reads and writes OaidConfig, a string pem and an integer expireDay. Both fields are
 * non-nullable, so fromJson starts them at defaults and overwrites a field only when its adapter
 * returns a value. The result is always built with the plain constructor, so a missing key yields
 * the initial default instead of an error. Unknown keys are skipped.
 */
package com.vallenix.android.business.common

import com.vallenix.android.business.common.RemoteConfig.OaidConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_OaidConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OaidConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pem", "expireDay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "pem")

  /**
   * Obtained for Kotlin's Int class; like the string adapter above, it is resolved once when this
   * adapter is built.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "expireDay")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.OaidConfig").append(')') }

  override fun fromJson(reader: JsonReader): OaidConfig {
    var pem: String = ""
    var expireDay: Int = 0
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> pem = stringAdapter.fromJson(reader) ?: continue
          1 -> expireDay = intAdapter.fromJson(reader) ?: continue
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
    // With input {"expireDay":30}, the result has expireDay 30 and pem left at its initial
    // default.
    return OaidConfig(
        pem = pem,
        expireDay = expireDay
    )
  }

  override fun toJson(writer: JsonWriter, value_: OaidConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pem")
    stringAdapter.toJson(writer, value_.pem)
    writer.name("expireDay")
    intAdapter.toJson(writer, value_.expireDay)
    writer.endObject()
  }
}
