/*
 * Reads and writes NickName as a JSON object with one field, nickName. Keys are matched by index
 * through a prepared options table, and the value is handed to Moshi's String adapter.
 */
package com.vallenix.android.business.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class NickNameJsonAdapter(moshi: Moshi) : JsonAdapter<NickName>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nickName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "nickName")

    override fun toString(): String = buildString(30) {
        this.append("GeneratedJsonAdapter(").append("NickName").append(')')
    }

    override fun fromJson(reader: JsonReader): NickName {
        var nickName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for nickName and -1 for any other key, whose name and value are
            // then skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // A JSON null leaves nickName unchanged and moves on to the next key, so a
                // repeated key keeps its last non-null value.
                0 -> nickName = (this.stringAdapter.fromJson(reader) ?: continue)
            }
        }
        reader.endObject()
        // A missing or null field gives an empty string instead of an error, so {} reads as
        // NickName with nickName empty.
        return NickName(nickName = nickName ?: "")
    }

    override fun toJson(writer: JsonWriter, value: NickName?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.endObject()
    }
}
