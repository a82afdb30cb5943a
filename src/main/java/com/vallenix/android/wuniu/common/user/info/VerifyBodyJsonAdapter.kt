/*
 * Converts VerifyBody to and from a JSON object with the keys account, token and type. fromJson
 * begins with empty strings and 0, and replaces a field only when its key carries a non-null
 * value. Unknown keys are discarded, so missing keys give defaults and never an exception. toJson
 * writes the three keys in order and throws on a null value. This adapter only copies the fields,
 * so whether they are encrypted depends on whether encrypt was called first.
 */
package com.vallenix.android.wuniu.common.user.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerifyBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyBody>() {
    private val options = JsonReader.Options.of("account", "token", "type")
    /**
     * One string adapter serves both account and token, because the two fields share the same
     * type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "account")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

    override fun fromJson(reader: JsonReader): VerifyBody {
        var account = ""
        var token = ""
        var type = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0, 1 and 2 follow the name order in options: account, token and type.
            when (reader.selectName(options)) {
                0 -> {
                    stringAdapter.fromJson(reader)?.let {
                        account = it
                    }
                }
                1 -> {
                    stringAdapter.fromJson(reader)?.let {
                        token = it
                    }
                }
                2 -> {
                    // A missing or null type stays 0, which matches none of VerifyBody's type
                    // constants.
                    intAdapter.fromJson(reader)?.let {
                        type = it
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerifyBody(account, token, type)
    }

    override fun toJson(writer: JsonWriter, value: VerifyBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity 32 matches the output length: 20 for "GeneratedJsonAdapter", plus 2 for the
     * parentheses, plus 10 for "VerifyBody".
     */
    override fun toString() = StringBuilder(32).run {
        append("GeneratedJsonAdapter").append("(").append("VerifyBody").append(")")
        return@run toString()
    }
}
