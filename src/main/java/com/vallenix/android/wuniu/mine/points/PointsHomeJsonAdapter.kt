/*
 * Reads and writes PointsHome JSON with Moshi, using adapters for the int and the two lists that
 * are obtained once in the constructor. fromJson walks the object and matches each key by its
 * index in options, so the order of names there must match the when branches. toJson always writes
 * all three keys.
 */
package com.vallenix.android.wuniu.mine.points

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
class PointsHomeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointsHome>() {

  /**
   * Index 0, 1 and 2 here correspond to the branches in fromJson; selectName returns -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentPoints",
      "challengeTasks", "products")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "currentPoints")

  private val nullableListOfPointsTaskAdapter: JsonAdapter<List<PointsTask>?> =
      moshi.adapter<List<PointsTask>?>(Types.newParameterizedType(List::class.java,
      PointsTask::class.java), emptySet(), "challengeTasks")

  private val nullableListOfPointsProductAdapter: JsonAdapter<List<PointsProduct>?> =
      moshi.adapter<List<PointsProduct>?>(Types.newParameterizedType(List::class.java,
      PointsProduct::class.java), emptySet(), "products")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PointsHome").append(')') }

  override fun fromJson(reader: JsonReader): PointsHome {
    var currentPoints: Int? = null
    var challengeTasks: List<PointsTask>? = null
    var products: List<PointsProduct>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the adapter returns null, the earlier value is kept instead of being cleared.
        0 -> currentPoints = intAdapter.fromJson(reader) ?: currentPoints
        // The list results are assigned as they are, so a JSON null or a later duplicate key
        // replaces any earlier list.
        1 -> challengeTasks = nullableListOfPointsTaskAdapter.fromJson(reader)
        2 -> products = nullableListOfPointsProductAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing currentPoints becomes 0; for example, {"products":[]} gives 0 points, null tasks
    // and an empty product list.
    return PointsHome(
        currentPoints = currentPoints ?: 0,
        challengeTasks = challengeTasks,
        products = products
    )
  }

  override fun toJson(writer: JsonWriter, value_: PointsHome?) {
    // Nulls are rejected; callers that need null output wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPoints")
    intAdapter.toJson(writer, value_.currentPoints)
    writer.name("challengeTasks")
    // Null lists go to the list adapter as they are.
    nullableListOfPointsTaskAdapter.toJson(writer, value_.challengeTasks)
    writer.name("products")
    nullableListOfPointsProductAdapter.toJson(writer, value_.products)
    writer.endObject()
  }
}
