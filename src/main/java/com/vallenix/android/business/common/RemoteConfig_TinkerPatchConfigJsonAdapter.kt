/*
 * Converts RemoteConfig.TinkerPatchConfig to and from a JSON object of nine keys, three strings
 * and six integers. Reading gathers values in locals and records in a bit mask which integer
 * fields were actually read. When all six were read, it calls the constructor directly; otherwise
 * it calls the synthetic defaults constructor through reflection, passing the mask that selects
 * which parameters take the class's declared defaults. That constructor is looked up once and
 * cached in constructorRef, and writing emits all nine keys in a fixed order.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteConfig_TinkerPatchConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.TinkerPatchConfig>() {
    /**
     * Index order must match the when branches in fromJson; index 4, debugMode, is read into the
     * local named debug.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("patchUrl",
        "baseTinkerId",
        "changeLog",
        "enable",
        "debugMode",
        "minIdentityCode",
        "maxIdentityCode",
        "minApiLevel",
        "maxApiLevel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "patchUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "changeLog")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "enable")

    @Volatile
    private var constructorRef: Constructor<RemoteConfig.TinkerPatchConfig>? = null

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("RemoteConfig.TinkerPatchConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.TinkerPatchConfig {
        // All 32 bits start set; each Int branch clears its own bit once a value is read, bits 3
        // to 8 for enable through maxApiLevel in key order, while bits 0 to 2 are never cleared
        // here.
        var mask0 = -1
        var patchUrl: String = ""
        var baseTinkerId: String = ""
        var changeLog: String? = null
        var enable: Int = 0
        var debug: Int = 0
        var minIdentityCode: Int = 0
        var maxIdentityCode: Int = 0
        var minApiLevel: Int = 0
        var maxApiLevel: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An absent key or null adapter result leaves the empty-string default; changeLog
                // instead takes whatever the nullable adapter returns, null included.
                0 -> patchUrl = stringAdapter.fromJson(reader) ?: patchUrl
                1 -> baseTinkerId = stringAdapter.fromJson(reader) ?: baseTinkerId
                2 -> {
                    changeLog = nullableStringAdapter.fromJson(reader)
                }
                // A null result jumps to the next key through continue before the mask line, so
                // the field keeps 0 and its bit stays set, as if the key were absent.
                3 -> {
                    enable = intAdapter.fromJson(reader) ?: continue
                    // 0xfffffff7 has every bit set except bit 3, so this AND clears only bit 3;
                    // the following branches do the same for bits 4 to 8.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    debug = intAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    minIdentityCode = intAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    maxIdentityCode = intAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    minApiLevel = intAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    maxApiLevel = intAdapter.fromJson(reader) ?: continue
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe07 is the starting -1 with bits 3 to 8 cleared, reached only when all six
        // integer keys gave values. Example: if minApiLevel was absent, bit 7 stays set, the mask
        // is 0xfffffe87 and the reflective branch runs.
        if (mask0 == 0xfffffe07.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RemoteConfig.TinkerPatchConfig(
                patchUrl = patchUrl,
                baseTinkerId = baseTinkerId,
                changeLog = changeLog,
                enable = enable,
                debugMode = debug,
                minIdentityCode = minIdentityCode,
                maxIdentityCode = maxIdentityCode,
                minApiLevel=  minApiLevel,
                maxApiLevel=  maxApiLevel
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: (RemoteConfig.TinkerPatchConfig::class.java as Class<RemoteConfig.TinkerPatchConfig>).getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Arguments follow the looked-up signature: three strings, six ints, then the mask as
            // a seventh int, then null for the marker parameter.
            return localConstructor.newInstance(patchUrl, baseTinkerId, changeLog, enable, debug, minIdentityCode, maxIdentityCode,minApiLevel, maxApiLevel, mask0, null)
        }
    }

    /**
     * A null value throws rather than writing JSON null; the key debugMode is written from the
     * property of that name.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteConfig.TinkerPatchConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patchUrl")
        stringAdapter.toJson(writer, value_.patchUrl)
        writer.name("baseTinkerId")
        stringAdapter.toJson(writer, value_.baseTinkerId)
        writer.name("changeLog")
        nullableStringAdapter.toJson(writer, value_.changeLog)
        writer.name("enable")
        intAdapter.toJson(writer, value_.enable)
        writer.name("debugMode")
        intAdapter.toJson(writer, value_.debugMode)
        writer.name("minIdentityCode")
        intAdapter.toJson(writer, value_.minIdentityCode)
        writer.name("maxIdentityCode")
        intAdapter.toJson(writer, value_.maxIdentityCode)
        writer.name("minApiLevel")
        intAdapter.toJson(writer, value_.minApiLevel)
        writer.name("maxApiLevel")
        intAdapter.toJson(writer, value_.maxApiLevel)
        writer.endObject()
    }
}
