/*
 * Converts SearchHistoryItem to and from JSON using only the searchPictureUrl and searchTimestamp
 * keys. Decoding builds the item through its two-argument constructor, so dayFirst and dataLast
 * start false. Encoding never writes these flags, so any values set on them are lost in a round
 * trip. Missing or null keys fall back to an empty string and 0.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter

class SearchHistoryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchHistoryItem>() {
    @Volatile
    private var constructorRef: Constructor<SearchHistoryItem>? = null

    /**
     * Only two names are matched; a JSON dayFirst or dataLast key gets index -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchPictureUrl", "searchTimestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "searchPictureUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "searchTimestamp")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SearchHistoryItem" + ")"

    override fun fromJson(reader: JsonReader): SearchHistoryItem {
        // For example, {"searchTimestamp":1700} with no URL yields an item with URL "" and
        // timestamp 1700, not an error.
        var searchPictureUrl_result: String = ""
        var searchTimestamp_result: Long = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> searchPictureUrl_result = stringAdapter.fromJson(reader) ?: searchPictureUrl_result
                // A JSON null timestamp keeps the value read so far, or 0 if none was read.
                1 -> searchTimestamp_result = longAdapter.fromJson(reader) ?: searchTimestamp_result
            }
        }
        reader.endObject()
        return SearchHistoryItem(searchPictureUrl_result, searchTimestamp_result)
    }

    override fun toJson(writer: JsonWriter, searchHistoryItem: SearchHistoryItem?) {
        // Throws on a null item before anything is written; a nullSafe wrapper is needed for
        // nullable writes.
        if(searchHistoryItem == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchPictureUrl")
        stringAdapter.toJson(writer, searchHistoryItem.searchPictureUrl)
        writer.name("searchTimestamp")
        longAdapter.toJson(writer, searchHistoryItem.searchTimestamp)
        writer.endObject()
    }
}
