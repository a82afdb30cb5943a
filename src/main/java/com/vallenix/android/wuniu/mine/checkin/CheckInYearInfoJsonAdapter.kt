/*
 * Converts CheckInYearInfo to and from a JSON object with the keys yearIcon and monthCheckIns,
 * using one field adapter per key taken from the Moshi instance at construction. Reading starts
 * from local defaults and overwrites them as matching names arrive, in any order. The result is
 * built only after the object closes. Writing always emits both keys.
 */
package com.vallenix.android.wuniu.mine.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import unnamed.TypeUtils
import com.squareup.moshi.JsonWriter

class CheckInYearInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInYearInfo>() {

    /**
     * The index order must match the when branches in fromJson: 0 is yearIcon and 1 is
     * monthCheckIns.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("yearIcon", "monthCheckIns")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "yearIcon")

    /**
     * Declared nullable so that a JSON null for monthCheckIns can come back as null.
     */
    private val nullableListOfCheckInMouthInfoAdapter: JsonAdapter<List<CheckInMouthInfo>?> = moshi.adapter(TypeUtils.newParameterizedType(MutableList::class.java, CheckInMouthInfo::class.java), emptySet(), "monthCheckIns")

    override fun fromJson(reader: JsonReader): CheckInYearInfo {
        var yearIcon: String = ""
        // Stays null if the key is missing or its value is JSON null. A repeated key keeps the
        // last value, even a null one.
        var monthCheckIns: List<CheckInMouthInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value keeps the previous one.
                0 -> yearIcon = stringAdapter.fromJson(reader) ?: yearIcon
                1 -> monthCheckIns = nullableListOfCheckInMouthInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckInYearInfo(
            yearIcon = yearIcon,
            monthCheckIns = monthCheckIns,
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInYearInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("yearIcon")
        stringAdapter.toJson(writer, value.yearIcon)
        writer.name("monthCheckIns")
        nullableListOfCheckInMouthInfoAdapter.toJson(writer, value.monthCheckIns)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CheckInYearInfo").append(')')
    }
}
