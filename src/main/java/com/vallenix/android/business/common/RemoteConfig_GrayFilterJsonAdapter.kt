/*
 * Converts a GrayFilter, made of four integer bounds on identity code and source version code, to
 * and from JSON. fromJson records in a bit mask which keys were actually read. When all four
 * arrive, it calls the normal constructor. Otherwise it calls the Kotlin default-arguments
 * constructor through reflection so the class's own defaults fill the gaps; that constructor is
 * looked up on first need and cached in constructorRef.
 */
package com.vallenix.android.business.common

import com.vallenix.android.business.common.RemoteConfig.GrayFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteConfig_GrayFilterJsonAdapter(moshi: Moshi) : JsonAdapter<GrayFilter>() {
  /**
   * Volatile so that a constructor cached by one thread is visible to the others; a race at first
   * use only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GrayFilter>? = null

  private val options: JsonReader.Options = JsonReader.Options.of(
      "minIdentityCode", "maxIdentityCode", "minSrcVersionCode", "maxSrcVersionCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "minIdentityCode")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RemoteConfig.GrayFilter").append(')') }

  override fun fromJson(reader: JsonReader): GrayFilter {
    var minIdentityCode: Int = 0
    var maxIdentityCode: Int = 0
    var minSrcVersionCode: Int = 0
    var maxSrcVersionCode: Int = 0
    // A cleared bit marks a field that was present in the JSON
    var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // If the adapter yields null, continue skips the mask update, so the field counts as
            // absent and later receives its class default.
            minIdentityCode = intAdapter.fromJson(reader) ?: continue
            mask0 = mask0 and 1.inv()
          }
          1 -> {
            maxIdentityCode = intAdapter.fromJson(reader) ?: continue
            mask0 = mask0 and 2.inv()
          }
          2 -> {
            minSrcVersionCode = intAdapter.fromJson(reader) ?: continue
            mask0 = mask0 and 4.inv()
          }
          3 -> {
            maxSrcVersionCode = intAdapter.fromJson(reader) ?: continue
            mask0 = mask0 and 8.inv()
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
    // Clearing all four low bits of -1 leaves -16; any other value means at least one key was
    // missing or null.
    if (mask0 == -16) {
      return GrayFilter(
          minIdentityCode = minIdentityCode,
          maxIdentityCode = maxIdentityCode,
          minSrcVersionCode = minSrcVersionCode,
          maxSrcVersionCode = maxSrcVersionCode
      )
    }
    // Some fields were missing: the synthetic default-arguments constructor fills them in
    val localConstructor: Constructor<GrayFilter> = this.constructorRef
        ?: GrayFilter::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
            Int::class.java, Int::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A set bit in the mask tells the constructor to use the default for that position. For
    // example, if only minIdentityCode and maxSrcVersionCode are present, the mask is -1 with bits
    // 1 and 8 cleared, which is -10. Bits 2 and 4 stay set, so maxIdentityCode and
    // minSrcVersionCode take their defaults and the zeros passed for them are ignored.
    return localConstructor.newInstance(minIdentityCode, maxIdentityCode, minSrcVersionCode,
        maxSrcVersionCode, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GrayFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minIdentityCode")
    intAdapter.toJson(writer, value_.minIdentityCode)
    writer.name("maxIdentityCode")
    intAdapter.toJson(writer, value_.maxIdentityCode)
    writer.name("minSrcVersionCode")
    intAdapter.toJson(writer, value_.minSrcVersionCode)
    writer.name("maxSrcVersionCode")
    intAdapter.toJson(writer, value_.maxSrcVersionCode)
    writer.endObject()
  }
}
