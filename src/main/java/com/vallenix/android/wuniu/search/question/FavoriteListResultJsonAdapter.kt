/*
 * Reads and writes FavoriteListResult as a JSON object with pageInfo and list keys. pageInfo goes
 * through Moshi's TiPageInfo adapter, and list goes through a List adapter that reads each element
 * with the FavoriteItem adapter, so one bad entry fails the whole read. Both keys are required. A
 * JSON null for either key throws unexpectedNull unless an earlier duplicate key supplied a value.
 * A missing key throws missingProperty once the object closes.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteListResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FavoriteListResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageInfo",
        "list",
    )

    private val tiPageInfoAdapter: JsonAdapter<TiPageInfo> =
        moshi.adapter(TiPageInfo::class.java, emptySet(), "pageInfo")

    /**
     * MutableList::class.java is java.util.List, so Moshi treats this as a List<FavoriteItem>
     * type.
     */
    private val mutableListOfFavoriteItemAdapter: JsonAdapter<MutableList<FavoriteItem>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, FavoriteItem::class.java),
            emptySet(), "list")

    /**
     * Capacity 40 matches the output: 21 prefix characters, 18 for FavoriteListResult and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FavoriteListResult").append(')')
    }

    override fun fromJson(reader: JsonReader): FavoriteListResult {
        var pageInfo: TiPageInfo? = null
        var list: MutableList<FavoriteItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageInfo = tiPageInfoAdapter.fromJson(reader)
                        ?: pageInfo
                        ?: throw Util.unexpectedNull("pageInfo", "pageInfo", reader)
                }

                1 -> {
                    list = mutableListOfFavoriteItemAdapter.fromJson(reader)
                        ?: list
                        ?: throw Util.unexpectedNull("list", "list", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For example, {"list":[],"extra":1,"pageInfo":{}} skips extra and still
                    // reaches the checks below with both values set, as long as TiPageInfo accepts
                    // an empty object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FavoriteListResult(
            pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "pageInfo", reader),
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteListResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageInfo")
        tiPageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("list")
        mutableListOfFavoriteItemAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
