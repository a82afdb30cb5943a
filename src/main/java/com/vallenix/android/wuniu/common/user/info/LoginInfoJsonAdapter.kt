/*
 * Converts LoginInfo to and from a JSON object with the keys userId, account and accountType. Each
 * value is handled by a Moshi adapter that is built once in the constructor. fromJson starts from
 * default values and skips unknown keys, so a missing key gives 0 or an empty string instead of an
 * error. toJson writes the three keys in a fixed order and refuses a null value.
 */
package com.vallenix.android.wuniu.common.user.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginInfo>() {
    /**
     * Indexes 0, 1 and 2 here are the when branches in fromJson, so reordering these names without
     * reordering the branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("userId", "account", "accountType")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "account")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "accountType")

    override fun fromJson(reader: JsonReader): LoginInfo {
        var userId = 0L
        var account = ""
        var accountType = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unread, so
            // skipName and then skipValue must both consume it.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null leaves the default, so {"userId":null} gives userId 0.
                    longAdapter.fromJson(reader)?.let {
                        userId = it
                    }
                }
                1 -> {
                    stringAdapter.fromJson(reader)?.let {
                        account = it
                    }
                }
                2 -> {
                    intAdapter.fromJson(reader)?.let {
                        accountType = it
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginInfo(userId, account, accountType)
    }

    override fun toJson(writer: JsonWriter, value: LoginInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.name("accountType")
        intAdapter.toJson(writer, value.accountType)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of the result: 20 for "GeneratedJsonAdapter", 2 for the
     * parentheses and 9 for "LoginInfo".
     */
    override fun toString() = StringBuilder(31).run {
        append("GeneratedJsonAdapter").append("(").append("LoginInfo").append(")")
        return@run toString()
    }
}
