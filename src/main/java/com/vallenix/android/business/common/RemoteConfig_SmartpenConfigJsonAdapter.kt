/*
 * Converts RemoteConfig.SmartpenConfig to and from a JSON object with the keys minVersion and
 * upgradeDesc, both read and written through one shared String adapter; unknown keys are skipped
 * and a missing key leaves its empty-string default.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteConfig_SmartpenConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.SmartpenConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minVersion", "upgradeDesc")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "minVersion")

    /**
     * Capacity 49 is 21 prefix characters, 27 of class name and one parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("RemoteConfig.SmartpenConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.SmartpenConfig {
        var minVersion: String = ""
        var upgradeDesc: String = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value; a null adapter result keeps the
                // current one.
                0 -> minVersion = stringAdapter.fromJson(reader) ?: minVersion
                1 -> upgradeDesc = stringAdapter.fromJson(reader) ?: upgradeDesc
            }
        }
        reader.endObject()
        return RemoteConfig.SmartpenConfig(
                minVersion,
                upgradeDesc
        )
    }

    /**
     * A null value throws rather than writing JSON null; both keys are always written, in options
     * order.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteConfig.SmartpenConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minVersion")
        stringAdapter.toJson(writer, value_.minVersion)
        writer.name("upgradeDesc")
        stringAdapter.toJson(writer, value_.upgradeDesc)
        writer.endObject()
    }
}
