/*
 * Supplies Moshi adapters for strings and primitives that accept JSON null. Each reader peeks
 * first. On NULL it consumes the token and returns a fixed fallback instead of failing: null for
 * strings, the zero character for chars, false for booleans, or numeric zero. The numeric adapters
 * share one builder that pairs a default value with a reading function.
 */
package com.vallenix.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter
import unnamed.NullPrimitivesAdapterFactory

object NullPrimitivesJsonAdapter {
    val factory = NullPrimitivesAdapterFactory()

    val STRING_JSON_ADAPTER: JsonAdapter<String?> = object : JsonAdapter<String?>() {
        override fun fromJson(reader: JsonReader): String? {
            return when (reader.peek()) {
                JsonReader.Token.NULL -> {
                    reader.nextNull<Unit>()
                    null
                }
                // Names are accepted as well, so this adapter can also read object keys.
                JsonReader.Token.STRING, JsonReader.Token.NAME -> {
                    reader.nextString()
                }
                else -> reader.nextSource().readByteString().utf8()
            }
        }

        override fun toJson(writer: JsonWriter, value: String?) {
            writer.value(value)
        }

        override fun toString(): String {
            return "JsonAdapter(String)"
        }
    }

    val CHAR_JSON_ADAPTER: JsonAdapter<Char> = object : JsonAdapter<Char>() {
        override fun fromJson(reader: JsonReader): Char {
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                Char.MIN_VALUE
            } else reader.nextString().let { if (it.isEmpty()) Char.MIN_VALUE else it.first() }
        }

        override fun toJson(writer: JsonWriter, value: Char?) {
            writer.value(value.toString())
        }
    }

    val BOOLEAN_JSON_ADAPTER: JsonAdapter<Boolean> = object : JsonAdapter<Boolean>() {
        override fun fromJson(reader: JsonReader): Boolean {
            return if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                return false
            } else { reader.nextBoolean() }
        }

        override fun toJson(writer: JsonWriter, value: Boolean?) {
            writer.value(value)
        }
    }

    // Reads a number, falling back to def when the JSON value is null.
    private fun newAdapter(def: Number, nextValue: (JsonReader) -> Number): JsonAdapter<Number> {
        return object : JsonAdapter<Number>() {
            override fun fromJson(reader: JsonReader): Number {
                return if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull<Unit>()
                    def
                } else nextValue(reader)
            }

            override fun toJson(writer: JsonWriter, value: Number?) {
                writer.value(value)
            }
        }
    }

    /**
     * nextInt followed by toByte keeps only the low 8 bits, so 300 reads as 44.
     */
    val BYTE_JSON_ADAPTER = newAdapter(0.toByte()) {
        reader -> reader.nextInt().toByte()
    }
    val DOUBLE_JSON_ADAPTER = newAdapter(0.0) {
        reader -> reader.nextDouble()
    }
    val FLOAT_JSON_ADAPTER = newAdapter(0.0f) {
        // The value is parsed as a double and then narrowed, so any precision beyond what a float
        // holds is lost.
        reader -> reader.nextDouble().toFloat()
    }
    val INT_JSON_ADAPTER = newAdapter(0) {
        reader -> reader.nextInt()
    }
    val LONG_JSON_ADAPTER = newAdapter(0L) {
        reader -> reader.nextLong()
    }
    val SHORT_JSON_ADAPTER = newAdapter(0.toShort()) {
        // toShort keeps the low 16 bits, so 70000 reads as 4464.
        reader -> reader.nextInt().toShort()
    }
}
