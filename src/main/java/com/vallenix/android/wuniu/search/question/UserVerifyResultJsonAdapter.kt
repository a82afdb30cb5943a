/*
 * Converts UserVerifyResult to and from JSON with Moshi. It reads userId through a primitive long
 * adapter and parentalModel through a primitive int adapter. fromJson defaults both to zero,
 * dispatches each key by its index in options, skips the rest, and builds the result after
 * endObject. toJson writes userId and then parentalModel.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

/**
 * 该类由Moshi注解处理器自动生成，请勿手动修改
 */
class UserVerifyResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserVerifyResult>() {
  /**
   * selectName returns 0 for userId and 1 for parentalModel, and the when branches rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "parentalModel")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "parentalModel")

  public override fun fromJson(reader: JsonReader): UserVerifyResult {
    var userId: Long = 0L
    // If parentalModel is absent it stays 0, which differs from IS_PARENT (1).
    var parentalModel: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = longAdapter.fromJson(reader) ?: continue
        1 -> parentalModel = intAdapter.fromJson(reader) ?: continue
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserVerifyResult(
        userId = userId,
        parentalModel = parentalModel
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserVerifyResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("parentalModel")
    intAdapter.toJson(writer, value_.parentalModel)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the result: 21 + 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserVerifyResult").append(')') }
}
