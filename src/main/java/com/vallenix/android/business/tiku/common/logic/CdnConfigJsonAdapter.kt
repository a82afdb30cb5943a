/*
 * Reads and writes CdnConfig as a JSON object with the keys tiku, image, latex and share, passing
 * every value to one nullable List<String> adapter obtained from Moshi. Reading matches each name
 * by its index in a prebuilt options table, skips unknown keys and leaves absent keys null.
 * Writing always emits all four keys, even for null lists, and rejects a null CdnConfig outright.
 */
package com.vallenix.android.business.tiku.common.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import unnamed.TypeUtils

class CdnConfigJsonAdapter(moshi: Moshi): JsonAdapter<CdnConfig>(){
    /**
     * The order here fixes the indexes returned by selectName, which the when branches 0 to 3 map
     * to the four fields.
     */
    private val options = JsonReader.Options.of("tiku", "image", "latex", "share")
    /**
     * One adapter serves all four fields because they share the type List<String>?.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(TypeUtils.newParameterizedType(List::class.java, String::class.java), emptySet(), "tiku")

    override fun fromJson(reader: JsonReader): CdnConfig? {
        reader.beginObject()
        var tikuList: List<String>? = null
        var imageList: List<String>? = null
        var latexList: List<String>? = null
        var shareList: List<String>? = null
        // Keys may come in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tikuList = nullableListOfStringAdapter.fromJson(reader)
                1 -> imageList = nullableListOfStringAdapter.fromJson(reader)
                2 -> latexList = nullableListOfStringAdapter.fromJson(reader)
                3 -> shareList = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1, so the name is not in options; both the name and its
                    // value are skipped so the loop can continue with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys stay null, e.g. {"tiku":["a"],"x":1} gives CdnConfig(["a"], null, null,
        // null).
        return CdnConfig(tikuList, imageList, latexList, shareList)
    }

    override fun toJson(writer: JsonWriter, value: CdnConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tiku")
        nullableListOfStringAdapter.toJson(writer, value.tiku)
        writer.name("image")
        nullableListOfStringAdapter.toJson(writer, value.image)
        writer.name("latex")
        nullableListOfStringAdapter.toJson(writer, value.latex)
        writer.name("share")
        nullableListOfStringAdapter.toJson(writer, value.share)
        writer.endObject()
    }

    /**
     * The capacity 31 is only an initial buffer size for the builder.
     */
    override fun toString() = buildString(31) {
                append("GeneratedJsonAdapter(").append("CdnConfig").append(')') }
}
