/*
 * Reads and writes SearchHistoryDataWrapper as a JSON object whose single historyList key holds an
 * array of items. The list is handled by an adapter that Moshi supplies for the List type built
 * from SearchHistoryItem. Each element therefore goes through whatever adapter Moshi has for that
 * item class.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import unnamed.TypeUtils

class SearchHistoryDataWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchHistoryDataWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("historyList")

    private val nullableMutableListOfSearchHistoryItemAdapter: JsonAdapter<MutableList<SearchHistoryItem>?> = moshi.adapter(TypeUtils.newParameterizedType(List::class.java, SearchHistoryItem::class.java), emptySet(), "historyList")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SearchHistoryDataWrapper" + ")"

    override fun fromJson(reader: JsonReader): SearchHistoryDataWrapper {
        // A missing historyList key or a null value leaves the list null; no key is required, so
        // {} decodes to a wrapper whose historyList is null.
        var historyList_result: MutableList<SearchHistoryItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, both the name and the whole value, even if that
                    // value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> historyList_result = nullableMutableListOfSearchHistoryItemAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SearchHistoryDataWrapper(historyList_result)
    }

    override fun toJson(writer: JsonWriter, searchHistoryDataWrapper: SearchHistoryDataWrapper?) {
        if(searchHistoryDataWrapper == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("historyList")
        // The possibly null list is handed to the list adapter unchanged, so how a null list is
        // written is up to that adapter.
        nullableMutableListOfSearchHistoryItemAdapter.toJson(writer, searchHistoryDataWrapper.historyList)
        writer.endObject()
    }
}
