/*
 * Converts RemoteConfig.RemoteConfigData to and from a JSON object with Moshi, delegating each of
 * its seven fields to a child adapter created once from the given Moshi. Reading matches keys by
 * their index in options, skips unknown keys and gathers values in locals before one constructor
 * call; writing emits the same seven keys in a fixed order. Several keys differ from the property
 * names: params, stableParams, defaultAppConfig and emotions carry appConfig, appStableConfig,
 * globalConfig and aiEmotions. Only appKefuConfig is required when reading.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.TypeUtils

class RemoteConfig_RemoteConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig.RemoteConfigData>() {
    /**
     * Each key's position here is the index selectName returns in fromJson, so this order must
     * match the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("params", "stableParams", "defaultAppConfig",
                    "verticalSwitchOn",
                    "appKefuConfig",
                    "emotions",
                    "bottomIconInfos"
            )

    private val nullableAppConfigAdapter: JsonAdapter<RemoteConfig.AppConfig?> =
            moshi.adapter(RemoteConfig.AppConfig::class.java, emptySet(), "appConfig")

    private val nullableAppStableConfigAdapter: JsonAdapter<RemoteConfig.AppStableConfig?> = moshi.adapter(RemoteConfig.AppStableConfig::class.java, emptySet(), "appStableConfig")
    private val nullableGlobalConfigAdapter: JsonAdapter<RemoteConfig.GlobalConfig?> = moshi.adapter(RemoteConfig.GlobalConfig::class.java, emptySet(), "globalConfig")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "verticalSwitchOn")

    /**
     * Declared with a non-null type, yet its fromJson result is still checked for null where it is
     * read.
     */
    private val kefuAppConfigAdapter: JsonAdapter<RemoteConfig.KefuAppConfig> = moshi.adapter(RemoteConfig.KefuAppConfig::class.java, emptySet(), "appKefuConfig")

    private val nullableListOfAiEmotionAdapter: JsonAdapter<List<RemoteConfig.AiEmotion>?> = moshi.adapter(
            TypeUtils.newParameterizedType(
                    List::class.java,
                    RemoteConfig.AiEmotion::class.java
            ), emptySet(), "aiEmotions")

    private val nullableMapOfStringBottomIconVOAdapter: JsonAdapter<Map<String, RemoteConfig.BottomIconVO>?> = moshi.adapter(TypeUtils.newParameterizedType(
            Map::class.java,
            String::class.java,
            RemoteConfig.BottomIconVO::class.java
    ), emptySet(), "bottomIconInfos")


    /**
     * Capacity 51 is the exact result length: 21 characters of prefix, 29 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RemoteConfig.RemoteConfigData").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig.RemoteConfigData {
        var appConfig: RemoteConfig.AppConfig? = null
        var appStableConfig: RemoteConfig.AppStableConfig? = null
        var globalConfig: RemoteConfig.GlobalConfig? = null
        // Starts at false and is only ever assigned non-null values, so an absent key yields false
        // and the !! below cannot fail.
        var verticalSwitchOn: Boolean? = false
        var appKefuConfig: RemoteConfig.KefuAppConfig? = null
        var aiEmotions: List<RemoteConfig.AiEmotion>? = null
        var bottomIcons: Map<String, RemoteConfig.BottomIconVO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value; for -1, skipping both the name and the
            // whole value, however nested, leaves the reader at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> appConfig = nullableAppConfigAdapter.fromJson(reader)
                1 -> appStableConfig = nullableAppStableConfigAdapter.fromJson(reader)
                2 -> globalConfig = nullableGlobalConfigAdapter.fromJson(reader)
                3 -> verticalSwitchOn = booleanAdapter.fromJson(reader) ?: verticalSwitchOn
                // A null adapter result keeps a value from an earlier duplicate key if there is
                // one, otherwise throws unexpectedNull.
                4 -> appKefuConfig = kefuAppConfigAdapter.fromJson(reader) ?: appKefuConfig
                    ?: throw Util.unexpectedNull("appKefuConfig", "appKefuConfig", reader)
                5 -> aiEmotions = nullableListOfAiEmotionAdapter.fromJson(reader)
                6 -> bottomIcons = nullableMapOfStringBottomIconVOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional in constructor order; appKefuConfig still null here means the
        // key never appeared, so missingProperty is thrown.
        return RemoteConfig.RemoteConfigData(
                appConfig,
                appStableConfig,
                globalConfig,
                verticalSwitchOn!!,
                appKefuConfig ?: throw Util.missingProperty("appKefuConfig", "appKefuConfig", reader),
                aiEmotions,
                bottomIcons
        )
    }

    /**
     * A null value throws rather than writing JSON null, hence the nullSafe() hint; nullable
     * fields are handed to their nullable adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteConfig.RemoteConfigData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        nullableAppConfigAdapter.toJson(writer, value_.appConfig)
        writer.name("stableParams")
        nullableAppStableConfigAdapter.toJson(writer, value_.appStableConfig)
        writer.name("defaultAppConfig")
        nullableGlobalConfigAdapter.toJson(writer, value_.globalConfig)
        writer.name("verticalSwitchOn")
        booleanAdapter.toJson(writer, value_.verticalSwitchOn)
        writer.name("appKefuConfig")
        kefuAppConfigAdapter.toJson(writer, value_.appKefuConfig)
        writer.name("emotions")
        nullableListOfAiEmotionAdapter.toJson(writer, value_.aiEmotions)
        writer.name("bottomIconInfos")
        nullableMapOfStringBottomIconVOAdapter.toJson(writer, value_.bottomIconInfos)

        writer.endObject()
    }
}
