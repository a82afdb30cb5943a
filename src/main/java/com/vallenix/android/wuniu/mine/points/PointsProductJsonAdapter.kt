/*
 * Reads and writes PointsProduct JSON with Moshi, using one shared String adapter for all three
 * fields. fromJson does not fail on missing fields: any field that is absent or null comes out as
 * an empty string. toJson writes every field.
 */
package com.vallenix.android.wuniu.mine.points

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class PointsProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointsProduct>() {

  /**
   * The order of names here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "thumbnailImage",
      "productH5Url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PointsProduct").append(')') }

  override fun fromJson(reader: JsonReader): PointsProduct {
    var name: String? = null
    var thumbnailImage: String? = null
    var productH5Url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value keeps any earlier value for the same key instead of clearing it.
        0 -> name = stringAdapter.fromJson(reader) ?: name
        1 -> thumbnailImage = stringAdapter.fromJson(reader) ?: thumbnailImage
        2 -> productH5Url = stringAdapter.fromJson(reader) ?: productH5Url
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value moves the reader past unknown keys.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"name":"Cup"} yields empty thumbnailImage and productH5Url; the home screen then loads an
    // empty image, and the mall falls back to its default page.
    return PointsProduct(
        name = name ?: "",
        thumbnailImage = thumbnailImage ?: "",
        productH5Url = productH5Url ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value_: PointsProduct?) {
    // Nulls are rejected; wrap this adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("thumbnailImage")
    stringAdapter.toJson(writer, value_.thumbnailImage)
    writer.name("productH5Url")
    stringAdapter.toJson(writer, value_.productH5Url)
    writer.endObject()
  }
}
