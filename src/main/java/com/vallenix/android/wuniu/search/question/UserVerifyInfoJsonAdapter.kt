/*
 * Maps UserVerifyInfo to and from a JSON object with the keys name and idCard, using one Moshi
 * string adapter for both. fromJson fills its locals in whatever key order arrives. It constructs
 * the object only after endObject has consumed the closing brace.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

/**
 * 该类由Moshi注解处理器自动生成，请勿手动修改
 */
class UserVerifyInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserVerifyInfo>() {
  /**
   * Index 0 is name and index 1 is idCard in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "idCard")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  public override fun fromJson(reader: JsonReader): UserVerifyInfo {
    reader.beginObject()
    var name: String = ""
    var idCard: String = ""
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the adapter yields null, continue skips the assignment and the empty-string default
        // remains.
        0 -> name = stringAdapter.fromJson(reader) ?: continue
        1 -> idCard = stringAdapter.fromJson(reader) ?: continue
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserVerifyInfo(
        name = name,
        idCard = idCard
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserVerifyInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("idCard")
    stringAdapter.toJson(writer, value_.idCard)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the result: 21 + 14 + 1 characters.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("UserVerifyInfo").append(')') }
}
