/*
 * Reads and writes SlideVerifyDialog.VerificationData as a JSON object whose only field is the
 * integer result. Keys are matched through an options table, and the number is handed to Moshi's
 * primitive int adapter.
 */
package com.vallenix.android.business.common.security.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class SlideVerifyDialog_VerificationDataJsonAdapter(moshi: Moshi) : JsonAdapter<SlideVerifyDialog.VerificationData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * Asking for the primitive type gets the int adapter, which throws on a JSON null for result.
     * In onData that failure becomes a null callback.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "result")

    override fun toString(): String = buildString(56) {
        this.append("GeneratedJsonAdapter(").append("SlideVerifyDialog.VerificationData").append(')')
    }

    override fun fromJson(reader: JsonReader): SlideVerifyDialog.VerificationData {
        // Starts at 0, so an object without result decodes as result 0, which is neither
        // RESULT_SUC nor RESULT_FAIL.
        var result: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for result and -1 for any other key, which is skipped with its
            // value. For example, {"x":2,"result":1} reads as 1, and a repeated result key keeps
            // the last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> result = (this.intAdapter.fromJson(reader) ?: continue)
            }
        }
        reader.endObject()
        return SlideVerifyDialog.VerificationData(result = result)
    }

    override fun toJson(writer: JsonWriter, value: SlideVerifyDialog.VerificationData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        // Always writes exactly one field, so output such as {"result":-1} reads back to the same
        // value through fromJson.
        intAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
