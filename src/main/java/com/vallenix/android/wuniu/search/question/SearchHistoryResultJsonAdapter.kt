/*
 * Parses and writes SearchHistoryResult, the outer response that carries a success flag, an
 * optional message and the wrapped history page. The nested pageHistoryInfo object goes to the
 * adapter Moshi supplies for SearchHistoryDataWrapper. Only pageHistoryInfo is enforced: decoding
 * throws if the key is missing or first appears as null. By contrast, success falls back to false
 * and message to null.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class SearchHistoryResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchHistoryResult>() {
    /**
     * Branch indices in fromJson follow this order: 0 is success, 1 is message and 2 is
     * pageHistoryInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "pageHistoryInfo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val searchHistoryDataWrapperAdapter: JsonAdapter<SearchHistoryDataWrapper> = moshi.adapter(SearchHistoryDataWrapper::class.java, emptySet(), "pageHistoryInfo")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SearchHistoryResult" + ")"

    override fun fromJson(reader: JsonReader): SearchHistoryResult {
        // Because success defaults to false, a missing or null success reads the same as an
        // explicit false.
        var success_result: Boolean = false
        var message_result: String? = null
        // This stays nullable during the loop so that a missing key can be detected after
        // endObject.
        var pageHistoryInfo_result: SearchHistoryDataWrapper? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> success_result = booleanAdapter.fromJson(reader) ?: success_result
                1 -> message_result = nullableStringAdapter.fromJson(reader)
                // A null value keeps an earlier one; it fails only if none was read yet
                2 -> pageHistoryInfo_result = searchHistoryDataWrapperAdapter.fromJson(reader)
                    ?: pageHistoryInfo_result
                    ?: throw Util.unexpectedNull("pageHistoryInfo", "pageHistoryInfo", reader)
            }
        }
        reader.endObject()
        // This is reached when the key never appeared, as in {"success":true}; a key with a null
        // value would already have thrown inside the loop.
        if (pageHistoryInfo_result == null) {
            throw Util.missingProperty("pageHistoryInfo", "pageHistoryInfo", reader)
        }
        // The check above lets the now non-null value pass to the constructor, which requires a
        // wrapper.
        return SearchHistoryResult(success_result, message_result, pageHistoryInfo_result)
    }

    override fun toJson(writer: JsonWriter, searchHistoryResult: SearchHistoryResult?) {
        // A null result is rejected before beginObject, so nothing partial is written.
        if(searchHistoryResult == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, searchHistoryResult.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, searchHistoryResult.message)
        writer.name("pageHistoryInfo")
        searchHistoryDataWrapperAdapter.toJson(writer, searchHistoryResult.pageHistoryInfo)
        writer.endObject()
    }
}
