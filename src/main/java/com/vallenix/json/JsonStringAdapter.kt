/*
 * Lets a @JsonString String carry a JSON fragment. Reading keeps the next value's source text as
 * it is. Writing streams that text back as a raw value instead of a quoted string.
 */
package com.vallenix.json

import com.squareup.moshi.JsonReader

import okio.Buffer

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads any JSON value as its raw text and writes such text back unchanged.
 */
class JsonStringAdapter {
    @FromJson @JsonString
    fun fromJson(reader: JsonReader): String? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            null
        } else {
            // nextSource consumes the whole value, so an object arrives as its full text, for
            // example {"a":1}.
            reader.nextSource().readUtf8()
        }
    }
    @ToJson
    fun toJson(writer: JsonWriter, @JsonString value: String?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(Buffer().writeUtf8(value))
        }
    }
}
