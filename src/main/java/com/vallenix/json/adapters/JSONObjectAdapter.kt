/*
 * Converts between org.json JSONObject and Moshi streams. Reading yields a JSONObject only for a
 * JSON object and returns null for any other value after consuming it. Writing inserts the
 * object's text as raw JSON, not as a quoted string.
 */
package com.vallenix.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer
import org.json.JSONObject

internal object JSONObjectAdapter : JsonAdapter<JSONObject>() {

    override fun fromJson(reader: JsonReader): JSONObject? {
        return (reader.readJsonValue() as? Map<*, *>)?.let {
            JSONObject(it)
        }
    }

    override fun toJson(writer: JsonWriter, value: JSONObject?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        val str = value.toString()
        writer.value(Buffer().writeUtf8(str))

    }

}
