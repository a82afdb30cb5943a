/*
 * Reads and writes TiPageInfo as a JSON object of four integers through Moshi. fromJson walks the
 * keys, maps each one to a slot through options and one primitive int adapter, skips unknown keys,
 * and then builds the page info. toJson emits the same four keys in declaration order.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

/**
 * 该类由Moshi注解处理器自动生成，请勿手动修改
 */
class TiPageInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TiPageInfo>() {
  /**
   * A name's position in this list is what selectName returns, so 2 means pageSize. Reordering the
   * list without the when branches swaps fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("totalItem", "totalPage", "pageSize", "currentPage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "totalItem")

  public override fun fromJson(reader: JsonReader): TiPageInfo {
    // Zero stays for any key absent from the JSON, so an empty object yields a page info with
    // every count at 0.
    var totalItem: Int = 0
    var totalPage: Int = 0
    var pageSize: Int = 0
    var currentPage: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalItem = intAdapter.fromJson(reader) ?: continue
        1 -> totalPage = intAdapter.fromJson(reader) ?: continue
        2 -> pageSize = intAdapter.fromJson(reader) ?: continue
        3 -> currentPage = intAdapter.fromJson(reader) ?: continue
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TiPageInfo(
        totalItem = totalItem,
        totalPage = totalPage,
        pageSize = pageSize,
        currentPage = currentPage
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TiPageInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalItem")
    intAdapter.toJson(writer, value_.totalItem)
    writer.name("totalPage")
    intAdapter.toJson(writer, value_.totalPage)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.name("currentPage")
    intAdapter.toJson(writer, value_.currentPage)
    writer.endObject()
  }

  /**
   * 32 is the exact length of the result: 21 + 10 + 1 characters.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TiPageInfo").append(')') }
}
