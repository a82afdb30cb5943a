/*
 * Moshi adapter over Any built around a SubTypeAdapter, with a writeTypeToJson flag that defaults
 * to false; toString includes the wrapped SubTypeAdapter.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.SubTypeAdapter

class PolymorphicJsonAdapter(
    subTypeAdapter: SubTypeAdapter,
    private val writeTypeToJson: Boolean = false,
) : JsonAdapter<Any>() {

    // 构造时赋值
    private var subTypeAdapter: SubTypeAdapter? = subTypeAdapter

    override fun toString(): String {
        return "PolymorphicJsonAdapter(${subTypeAdapter!!})"
    }

    override fun fromJson(reader: JsonReader): Any? {

        // A JSON null is consumed and returned as null before anything else is read.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }

        // peekJson reads ahead on a separate reader and leaves the main reader's position
        // unchanged. Unknown names are allowed on that copy.
        val jsonObject = reader.peekJson()

        jsonObject.setFailOnUnknown(false)

        // 此处未使用 subTypeAdapter, 无法解析子类型
        throw NullPointerException()
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        value!!

        // 此处未使用 subTypeAdapter, 无法写出子类型
        throw NullPointerException()
    }


}
