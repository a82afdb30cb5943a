/*
 * Reads and writes SlideVerifyManager.ContextInfo as a JSON object with one string field,
 * contextId. Keys are matched against an options table, and the value is handed to Moshi's String
 * adapter.
 */
package com.vallenix.android.business.common.security.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class SlideVerifyManager_ContextInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SlideVerifyManager.ContextInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contextId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "contextId")

    override fun toString(): String = buildString(52) {
        this.append("GeneratedJsonAdapter(").append("SlideVerifyManager.ContextInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SlideVerifyManager.ContextInfo {
        var contextId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for contextId and -1 otherwise, and unknown keys are skipped
            // with their values, so {"a":1,"contextId":"c1"} reads c1.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // A JSON null skips the assignment through continue and keeps any earlier value,
                // so a repeated key keeps its last non-null value.
                0 -> contextId = (this.stringAdapter.fromJson(reader) ?: continue)
            }
        }
        reader.endObject()
        // A missing or null contextId becomes an empty string instead of an error, so callers
        // cannot tell an absent id from an empty one.
        return SlideVerifyManager.ContextInfo(contextId = contextId ?: "")
    }

    override fun toJson(writer: JsonWriter, value: SlideVerifyManager.ContextInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("contextId")
        // Always writes exactly one field, so output such as {"contextId":"c1"} reads back to the
        // same value through fromJson.
        stringAdapter.toJson(writer, value.contextId)
        writer.endObject()
    }
}
