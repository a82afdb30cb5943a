/*
 * Converts FavoriteItem to and from a JSON object with question and collectTime keys. The question
 * value goes through Moshi's adapter for Question, and collectTime goes through its long adapter.
 * fromJson keeps each value in a local variable and builds the item only after the closing brace,
 * so key order does not matter.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FavoriteItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "question",
        "collectTime",
    )

    private val questionAdapter: JsonAdapter<Question> =
        moshi.adapter(Question::class.java, emptySet(), "question")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "collectTime")

    /**
     * Capacity 34 is the exact output length: 21 for the prefix with its parenthesis, 12 for
     * FavoriteItem and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FavoriteItem").append(')')
    }

    override fun fromJson(reader: JsonReader): FavoriteItem {
        var question: Question? = null
        var collectTime: Long = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null keeps a question read from an earlier duplicate key; with no earlier
                // value, it throws.
                0 -> {
                    question = questionAdapter.fromJson(reader)
                        ?: question
                        ?: throw Util.unexpectedNull("question", "question", reader)
                }

                1 -> collectTime = longAdapter.fromJson(reader) ?: collectTime
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next selectName would be handed a
                    // value instead of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing question throws here, while a missing collectTime stays 0L; for example,
        // {"collectTime":5} fails.
        return FavoriteItem(
            question = question ?: throw Util.missingProperty("question", "question", reader),
            collectTime = collectTime,
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        questionAdapter.toJson(writer, value.question)
        writer.name("collectTime")
        longAdapter.toJson(writer, value.collectTime)
        writer.endObject()
    }
}
