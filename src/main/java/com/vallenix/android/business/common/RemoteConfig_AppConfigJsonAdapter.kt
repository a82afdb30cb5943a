/*
 * Converts RemoteConfig.AppConfig to and from JSON with Moshi. Each of the three fields goes
 * through an adapter obtained once in the constructor for its list or map type. All three fields
 * are nullable, so a key that is absent leaves its field null. The JSON key "patchRules" is read
 * into the local tinkerPatches and passed on as patchRules. toJson emits the three keys in the
 * same order as options.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import unnamed.TypeUtils

class RemoteConfig_AppConfigJsonAdapter(moshi: Moshi): JsonAdapter<RemoteConfig.AppConfig>() {
  /**
   * selectName returns each key's index in this list, so branches 0, 1 and 2 in fromJson must stay
   * aligned with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("versionUpgradeRules", "grayFilters", "patchRules")

  private val nullableListOfAppUpgradeConfigAdapter: JsonAdapter<List<RemoteConfig.AppUpgradeConfig>?> =
      moshi.adapter(TypeUtils.newParameterizedType(List::class.java,
      RemoteConfig.AppUpgradeConfig::class.java), emptySet(), "versionUpgradeRules")

  private val nullableMapOfStringGrayFilterAdapter: JsonAdapter<Map<String, RemoteConfig.GrayFilter>?> =
      moshi.adapter(TypeUtils.newParameterizedType(Map::class.java, String::class.java,
      RemoteConfig.GrayFilter::class.java), emptySet(), "grayFilters")

  private val nullableListOfTinkerPatchConfigAdapter: JsonAdapter<List<RemoteConfig.TinkerPatchConfig>?>
      = moshi.adapter(TypeUtils.newParameterizedType(List::class.java, RemoteConfig.TinkerPatchConfig::class.java),
      emptySet(), "patchRules")

  /**
   * 44 = 21 for "GeneratedJsonAdapter(" + 22 for "RemoteConfig.AppConfig" + 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.AppConfig").append(')') }

  override fun fromJson(reader: JsonReader): RemoteConfig.AppConfig {
    var versionUpgradeRules: List<RemoteConfig.AppUpgradeConfig>? = null
    var grayFilters: Map<String, RemoteConfig.GrayFilter>? = null
    var tinkerPatches: List<RemoteConfig.TinkerPatchConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> versionUpgradeRules = nullableListOfAppUpgradeConfigAdapter.fromJson(reader)
        1 -> grayFilters = nullableMapOfStringGrayFilterAdapter.fromJson(reader)
        2 -> tinkerPatches = nullableListOfTinkerPatchConfigAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteConfig.AppConfig(
        versionUpgradeRules = versionUpgradeRules,
        grayFilters = grayFilters,
        patchRules = tinkerPatches
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteConfig.AppConfig?) {
    // Only non-null values are accepted: a null throws instead of being written as JSON null, so
    // callers that may pass null need the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versionUpgradeRules")
    nullableListOfAppUpgradeConfigAdapter.toJson(writer, value.versionUpgradeRules)
    writer.name("grayFilters")
    nullableMapOfStringGrayFilterAdapter.toJson(writer, value.grayFilters)
    writer.name("patchRules")
    nullableListOfTinkerPatchConfigAdapter.toJson(writer, value.patchRules)
    writer.endObject()
  }
}
