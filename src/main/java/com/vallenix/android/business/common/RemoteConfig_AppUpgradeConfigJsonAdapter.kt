/*
 * Maps RemoteConfig.AppUpgradeConfig to and from JSON with Moshi, using one adapter per value
 * kind: string, nullable string, int and boolean. fromJson starts every field at a default (empty
 * string, 0, false or null) and overwrites it for each recognised key. Unknown keys are skipped,
 * so an empty object {} yields a config with all defaults. toJson writes the ten keys in the order
 * listed in options.
 */
package com.vallenix.android.business.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class RemoteConfig_AppUpgradeConfigJsonAdapter(moshi: Moshi): JsonAdapter<RemoteConfig.AppUpgradeConfig>() {
  /**
   * A key's position in this list is the index selectName returns: "destPackageUrl" is 0 and
   * "mustSupportARM64" is 9, matching the branches in fromJson. Adding or reordering a key means
   * updating both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destPackageUrl", "destVersion", "changeLog", "comment",
      "minSrcVersionCode", "maxSrcVersionCode", "minIdentityCode", "maxIdentityCode",
      "minAndroidVersion", "mustSupportARM64")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "destPackageUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  /**
   * Int::class.javaPrimitiveType asks Moshi for the primitive int adapter, which the five numeric
   * fields share.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "minSrcVersionCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "mustSupportARM64")

  /**
   * 51 = 21 for "GeneratedJsonAdapter(" + 29 for "RemoteConfig.AppUpgradeConfig" + 1 for ")".
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.AppUpgradeConfig").append(')') }

  override fun fromJson(reader: JsonReader): RemoteConfig.AppUpgradeConfig {
    var minSrcVersionCode: Int = 0
    var maxSrcVersionCode: Int = 0
    var minIdentityCode: Int = 0
    var maxIdentityCode: Int = 0
    var minAndroidVersion: Int = 0
    var destPackageUrl: String = ""
    var destVersion: String = ""
    var changeLog: String = ""
    var comment: String? = null
    var mustSupportARM64: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // On a null result, continue leaves the field at its default, which is "" for
        // destPackageUrl.
        0 -> destPackageUrl = stringAdapter.fromJson(reader) ?: continue
        1 -> destVersion = stringAdapter.fromJson(reader) ?: continue
        2 -> changeLog = stringAdapter.fromJson(reader) ?: continue
        3 -> comment = nullableStringAdapter.fromJson(reader)
        // The numeric keys follow the same pattern: {"minSrcVersionCode":5} sets minSrcVersionCode
        // to 5, while the other four int fields stay 0.
        4 -> minSrcVersionCode = intAdapter.fromJson(reader) ?: continue
        5 -> maxSrcVersionCode = intAdapter.fromJson(reader) ?: continue
        6 -> minIdentityCode = intAdapter.fromJson(reader) ?: continue
        7 -> maxIdentityCode = intAdapter.fromJson(reader) ?: continue
        8 -> minAndroidVersion = intAdapter.fromJson(reader) ?: continue
        9 -> mustSupportARM64 = booleanAdapter.fromJson(reader) ?: continue
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the config is built from the collected locals.
    reader.endObject()
    return RemoteConfig.AppUpgradeConfig(
        destPackageUrl = destPackageUrl,
        destVersion = destVersion,
        changeLog = changeLog,
        comment = comment,
        minSrcVersionCode = minSrcVersionCode,
        maxSrcVersionCode = maxSrcVersionCode,
        minIdentityCode = minIdentityCode,
        maxIdentityCode = maxIdentityCode,
        minAndroidVersion = minAndroidVersion,
        mustSupportARM64 = mustSupportARM64
    )
  }

  override fun toJson(writer: JsonWriter, value: RemoteConfig.AppUpgradeConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("destPackageUrl")
    stringAdapter.toJson(writer, value.destPackageUrl)
    writer.name("destVersion")
    stringAdapter.toJson(writer, value.destVersion)
    writer.name("changeLog")
    stringAdapter.toJson(writer, value.changeLog)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("minSrcVersionCode")
    intAdapter.toJson(writer, value.minSrcVersionCode)
    writer.name("maxSrcVersionCode")
    intAdapter.toJson(writer, value.maxSrcVersionCode)
    writer.name("minIdentityCode")
    intAdapter.toJson(writer, value.minIdentityCode)
    writer.name("maxIdentityCode")
    intAdapter.toJson(writer, value.maxIdentityCode)
    writer.name("minAndroidVersion")
    intAdapter.toJson(writer, value.minAndroidVersion)
    writer.name("mustSupportARM64")
    booleanAdapter.toJson(writer, value.mustSupportARM64)
    writer.endObject()
  }
}
