/*
 * Ignores the JSON content: fromJson skips whatever value is present and returns defValue. toJson
 * writes only through defValueWriter and writes nothing when it is absent.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class DefaultValueJsonAdapter<T>(
    private val defValue: T,
    private val defValueWriter: ((JsonWriter, T) -> Unit)? = null
) : JsonAdapter<T>() {


    override fun fromJson(reader: JsonReader): T {
        reader.skipValue()
        return defValue
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        defValueWriter?.invoke(writer, value as T)
    }

}
