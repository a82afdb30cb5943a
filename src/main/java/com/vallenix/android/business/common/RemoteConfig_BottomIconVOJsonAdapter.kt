/*
 * Moshi adapter for RemoteConfig.BottomIconVO, whose six fields are all non-null strings handled
 * by the single stringAdapter. Each JSON key has the same name as its property. fromJson starts
 * all six at "" and replaces only those whose key is present and whose adapter result is not null.
 * A partial object therefore still yields a complete BottomIconVO.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class RemoteConfig_BottomIconVOJsonAdapter(moshi: Moshi): JsonAdapter<RemoteConfig.BottomIconVO>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("iconName", "iconLabel", "iconDefaultUrl",
      "iconSelectedUrl", "nightModeIconDefaultUrl", "nightModeIconSelectedUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iconName")

  /**
   * 47 = 21 for "GeneratedJsonAdapter(" + 25 for "RemoteConfig.BottomIconVO" + 1 for ")".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.BottomIconVO").append(')') }

  override fun fromJson(reader: JsonReader): RemoteConfig.BottomIconVO {
    var iconName: String = ""
    var iconLabel: String = ""
    var iconDefaultUrl: String = ""
    var iconSelectedUrl: String = ""
    var nightModeIconDefaultUrl: String = ""
    var nightModeIconSelectedUrl: String = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> iconName = stringAdapter.fromJson(reader) ?: continue
        1 -> iconLabel = stringAdapter.fromJson(reader) ?: continue
        2 -> iconDefaultUrl = stringAdapter.fromJson(reader) ?: continue
        3 -> iconSelectedUrl = stringAdapter.fromJson(reader) ?: continue
        4 -> nightModeIconDefaultUrl = stringAdapter.fromJson(reader) ?: continue
        // For example, {"iconName":"home"} gives iconName "home", while the other five fields stay
        // "".
        5 -> nightModeIconSelectedUrl = stringAdapter.fromJson(reader) ?: continue
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteConfig.BottomIconVO(
        iconName = iconName,
        iconLabel = iconLabel,
        iconDefaultUrl = iconDefaultUrl,
        iconSelectedUrl = iconSelectedUrl,
        nightModeIconDefaultUrl = nightModeIconDefaultUrl,
        nightModeIconSelectedUrl = nightModeIconSelectedUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteConfig.BottomIconVO?) {
    // The exception is thrown before beginObject, so nothing is written for a null value.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iconName")
    stringAdapter.toJson(writer, value.iconName)
    writer.name("iconLabel")
    stringAdapter.toJson(writer, value.iconLabel)
    writer.name("iconDefaultUrl")
    stringAdapter.toJson(writer, value.iconDefaultUrl)
    writer.name("iconSelectedUrl")
    stringAdapter.toJson(writer, value.iconSelectedUrl)
    writer.name("nightModeIconDefaultUrl")
    stringAdapter.toJson(writer, value.nightModeIconDefaultUrl)
    writer.name("nightModeIconSelectedUrl")
    stringAdapter.toJson(writer, value.nightModeIconSelectedUrl)
    writer.endObject()
  }
}
