/*
 * Reads and writes ImageSearchResult as a JSON object with success, message and searchList keys.
 * Unlike the favorite adapters, no key is required. fromJson starts from false and two nulls and
 * overwrites them as keys appear, so an empty object {} yields success false with message and
 * searchList null. toJson writes all three keys in a fixed order.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ImageSearchResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageSearchResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "message",
        "searchList",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    /**
     * Moshi's String adapter returns null for JSON null, so message is assigned directly, with no
     * fallback or exception.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableListOfSearchQuestionItemAdapter:
        JsonAdapter<List<SearchQuestionItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchQuestionItem::class.java),
            emptySet(), "searchList")

    /**
     * Capacity 39 is 21 prefix characters, 17 for ImageSearchResult and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ImageSearchResult").append(')')
    }

    override fun fromJson(reader: JsonReader): ImageSearchResult {
        var success: Boolean = false
        var message: String? = null
        var searchList: List<SearchQuestionItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader) ?: success
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> searchList = nullableListOfSearchQuestionItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageSearchResult(
            success = success,
            message = message,
            searchList = searchList
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageSearchResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        // With Moshi's default of not serializing nulls, a null message or searchList drops its
        // key from the output instead of writing null.
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("searchList")
        nullableListOfSearchQuestionItemAdapter.toJson(writer, value.searchList)
        writer.endObject()
    }
}
