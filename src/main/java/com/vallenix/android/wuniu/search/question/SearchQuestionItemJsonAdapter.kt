/*
 * Converts SearchQuestionItem to and from a JSON object with Moshi. fromJson matches each key
 * against options, reads both values through one shared string adapter and builds the item. toJson
 * writes the two fields back in a fixed order. The Options index order and the when branches must
 * stay in step.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

/**
 * 该类由Moshi注解处理器自动生成，请勿手动修改
 */
class SearchQuestionItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchQuestionItem>() {
  /**
   * Index order here drives the when branches: 0 is questionId and 1 is encodeCheckInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionId", "encodeCheckInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionId")

  public override fun fromJson(reader: JsonReader): SearchQuestionItem {
    reader.beginObject()
    var questionId: String = ""
    var encodeCheckInfo: String = ""
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing or null value keeps the empty-string default, and a repeated key overwrites
        // the earlier one.
        0 -> questionId = stringAdapter.fromJson(reader) ?: continue
        1 -> encodeCheckInfo = stringAdapter.fromJson(reader) ?: continue
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchQuestionItem(
        questionId = questionId,
        encodeCheckInfo = encodeCheckInfo
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchQuestionItem?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionId")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("encodeCheckInfo")
    stringAdapter.toJson(writer, value_.encodeCheckInfo)
    writer.endObject()
  }

  /**
   * Capacity 40 fits the result exactly: 21 + 18 + 1 characters.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchQuestionItem").append(')') }
}
