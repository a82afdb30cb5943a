/*
 * Converts WuniuConfig.Config to and from a JSON object with one field, kefuAppConfig, and hands
 * that field's value to Moshi's adapter for KefuAppConfig. While reading, a bit mask records which
 * fields were present, so an absent field takes its constructor default.
 */
package com.vallenix.android.wuniu.common.config

import com.vallenix.android.business.common.RemoteConfig.KefuAppConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WuniuConfig_ConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WuniuConfig.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("kefuAppConfig")

  private val nullableKefuAppConfigAdapter: JsonAdapter<KefuAppConfig?> =
      moshi.adapter(KefuAppConfig::class.java, emptySet(), "kefuAppConfig")

  @Volatile
  private var constructorRef: Constructor<WuniuConfig.Config>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WuniuConfig.Config").append(')')
    }

  override fun fromJson(reader: JsonReader): WuniuConfig.Config {
    // A set bit means "use the default"; starting at -1 marks every parameter as defaulted until
    // it is read.
    var mask0 = -1
    var kefuAppConfig: KefuAppConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          kefuAppConfig = nullableKefuAppConfigAdapter.fromJson(reader)
          // Clearing bit 0 marks kefuAppConfig as supplied, turning -1 into -2, even when the JSON
          // value is null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are skipped with their values, so extra fields in the JSON don't stop
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means every defaulted parameter was read, so the plain constructor is called
    // without reflection.
    return if (mask0 == 0xfffffffe.toInt()) {
      WuniuConfig.Config(
        kefuAppConfig = kefuAppConfig
      )
    } else {
      // Otherwise the synthetic defaults constructor that takes the mask is looked up once and
      // kept in the volatile field; with mask -1 it leaves kefuAppConfig at its default, null.
      val localConstructor: Constructor<WuniuConfig.Config> = this.constructorRef ?:
          WuniuConfig.Config::class.java.getDeclaredConstructor(KefuAppConfig::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
              }
      localConstructor.newInstance(
          kefuAppConfig,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WuniuConfig.Config?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kefuAppConfig")
    nullableKefuAppConfigAdapter.toJson(writer, value.kefuAppConfig)
    writer.endObject()
  }
}
