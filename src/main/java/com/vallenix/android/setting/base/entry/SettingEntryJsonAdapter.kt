/*
 * Reads and writes SettingEntry as a JSON object with two boolean keys, using the Boolean adapter
 * from Moshi for each value. fromJson records which keys it has read in a bit mask. When both keys
 * were read it calls the primary constructor; otherwise it calls the synthetic defaults
 * constructor through reflection, so missing fields take their declared defaults. That constructor
 * is looked up once and cached in a volatile field.
 */
package com.vallenix.android.setting.base.entry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SettingEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("layerPopupConfig",
        "windowPopupConfig")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "layerPopupConfig")

    @Volatile
    private var constructorRef: Constructor<SettingEntry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SettingEntry)"

    override fun fromJson(reader: JsonReader): SettingEntry {
        // All bits start set; reading layerPopupConfig clears bit 0 and reading windowPopupConfig
        // clears bit 1, and a bit still set means that field uses its default.
        var mask0 = -1
        var layerPopupConfig: Boolean = false
        var windowPopupConfig: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null gives null here, so continue skips both the assignment and the
                    // bit clear, and the key is treated as absent.
                    layerPopupConfig = booleanAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    windowPopupConfig = booleanAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read; if only
        // windowPopupConfig was read, the mask is -2 and the reflective path runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            SettingEntry(layerPopupConfig, windowPopupConfig)
        } else {
            val localConstructor: Constructor<SettingEntry>? = this.constructorRef
            if (localConstructor == null) {
                val constructor =
                        SettingEntry::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                // Concurrent callers may each look up the constructor, but any of the results can
                // be cached.
                this.constructorRef = constructor
                constructor
            } else {
                localConstructor
            }.newInstance(
                layerPopupConfig,
                windowPopupConfig,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SettingEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layerPopupConfig")
        booleanAdapter.toJson(writer, value.layerPopupConfig)
        writer.name("windowPopupConfig")
        booleanAdapter.toJson(writer, value.windowPopupConfig)
        writer.endObject()
    }
}
