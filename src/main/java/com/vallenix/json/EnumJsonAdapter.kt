/*
 * Converts enum constants to JSON and back through a map from each constant to a KeyInfo holding a
 * value and its BasicType. toJson looks the constant up and writes its value with the writer call
 * that matches the type. fromJson reads the token as text and scans the map for a constant whose
 * value has the same text, falling back to defaultValue.
 */
package com.vallenix.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter
import unnamed.KeyInfo

/**
 * Maps enum constants to and from the typed JSON values registered for them.
 */
@Suppress("UNCHECKED_CAST")
class EnumJsonAdapter<T: Enum<T>>(private val maps: Map<Any, KeyInfo>, private val defaultValue: Any?) : JsonAdapter<T>() {
    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // The non-null assertion means a constant missing from maps throws instead of writing
            // anything.
            val e = maps[value]!!
            when (e.type) {
                BasicType.DOUBLE -> writer.value(e.value as Double)
                BasicType.INT -> writer.value(e.value as Int)
                BasicType.STRING -> writer.value(e.value as String)
                BasicType.BOOLEAN -> writer.value(e.value as Boolean)
                BasicType.LONG -> writer.value(e.value as Long)
            }
        }
    }

    override fun fromJson(reader: JsonReader): T? {
        val token = reader.peek()
        return if (token == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            null
        } else {
            var enum: Enum<*>? = null
            // Booleans are turned into text so that "true" or "false" can be compared with the
            // stored value's toString, the same way numbers and strings are compared.
            val s = if (token == JsonReader.Token.BOOLEAN) reader.nextBoolean().toString() else reader.nextString()
            // The first constant whose JSON value matches wins.
            for (entry in maps.entries) {
                val key = entry.key
                if (entry.value.value.toString() == s && key is Enum<*>) {
                    enum = key
                    break
                }
            }
            // Unmatched text, such as "7" when no constant maps to 7, gives defaultValue only if
            // it is an enum, and null otherwise.
            if (enum == null && defaultValue is Enum<*>) enum = defaultValue
            enum as? T
        }
    }
}
