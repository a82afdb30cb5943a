/*
 * Converts TouristInfo to and from a JSON object with the keys uid and touristToken, using one
 * Moshi adapter per value type. fromJson starts from 0 and an empty string and changes a field
 * only when its key arrives with a non-null value. Unknown keys are skipped, so extra server
 * fields do no harm. toJson writes both keys in order and throws on a null value.
 */
package com.vallenix.android.wuniu.common.user.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TouristInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TouristInfo>() {
    /**
     * Index 0 selects uid and index 1 selects touristToken in fromJson's when, so both lists must
     * stay in the same order.
     */
    private val options = JsonReader.Options.of("uid", "touristToken")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "uid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "touristToken")

    override fun fromJson(reader: JsonReader): TouristInfo {
        var uid = 0L
        var touristToken = ""
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options and is still unread, so it is
            // skipped along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    longAdapter.fromJson(reader)?.let {
                        uid = it
                    }
                }
                1 -> {
                    // A null token keeps the empty-string default, so the returned TouristInfo
                    // never holds a null.
                    stringAdapter.fromJson(reader)?.let {
                        touristToken = it
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TouristInfo(uid, touristToken)
    }

    override fun toJson(writer: JsonWriter, value: TouristInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("touristToken")
        stringAdapter.toJson(writer, value.touristToken)
        writer.endObject()
    }

    /**
     * The capacity is 33: 20 characters for "GeneratedJsonAdapter", plus 2 for the parentheses,
     * plus 11 for "TouristInfo".
     */
    override fun toString() = StringBuilder(33).run {
        append("GeneratedJsonAdapter").append("(").append("TouristInfo").append(")")
        return@run toString()
    }
}
