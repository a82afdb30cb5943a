/*
 * Moshi adapter for CheckInMouthInfo. Reading matches each name against a fixed options table,
 * hands the value to an Int or a List adapter, and skips unknown names. Writing always emits both
 * fields in a fixed order.
 */
package com.vallenix.android.wuniu.mine.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckInMouthInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInMouthInfo>() {
    /**
     * The position in this list gives the indexes 0 and 1 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("month",
            "userCheckIns")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "month")

    private val nullableListOfCheckInWeekInfoAdapter:
            JsonAdapter<List<CheckInWeekInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            CheckInWeekInfo::class.java), emptySet(), "userCheckIns")

    override fun toString(): String = StringBuilder(38).apply {
        append("GeneratedJsonAdapter(").append("CheckInMouthInfo").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): CheckInMouthInfo {
        // If "month" is absent, 0 is used.
        var month: Int = 0
        var userCheckIns: List<CheckInWeekInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the Int adapter returns null, the value held before is kept.
                0 -> month = intAdapter.fromJson(reader) ?: month
                // If a key appears twice, the last value wins.
                1 -> userCheckIns = nullableListOfCheckInWeekInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole unknown value, including any nested objects or
                    // arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckInMouthInfo(
            month = month,
            userCheckIns = userCheckIns
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInMouthInfo?) {
        if (value == null) {
            // A null value is rejected, since this adapter writes only non-null objects.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month")
        intAdapter.toJson(writer, value.month)
        writer.name("userCheckIns")
        nullableListOfCheckInWeekInfoAdapter.toJson(writer, value.userCheckIns)
        writer.endObject()
    }
}
