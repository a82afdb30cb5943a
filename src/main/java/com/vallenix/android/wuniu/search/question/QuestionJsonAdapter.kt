/*
 * Converts Question objects to and from JSON objects with Moshi. It reads and writes the five
 * fields under fixed names through one long, int, string or nullable-string adapter per kind, all
 * looked up once from the given Moshi when the adapter is built. Reading never fails on a missing
 * or null required field; it falls back to 0 or an empty string instead.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class QuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Question>() {
    /**
     * Names are matched by position in this list, so index 0 is id and index 4 is solution; the
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "content", "correctAnswer",
        "solution")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "type")

    /**
     * This one string adapter serves both content and correctAnswer.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "solution")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Question" + ")"

    override fun fromJson(reader: JsonReader): Question {
        // These defaults stand whenever a key is absent or its value is null, so {"id":null}
        // yields id 0 rather than an error.
        var id_result = 0L
        var type_result = 0
        var content_result = ""
        var correctAnswer_result = ""
        var solution_result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to reach the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id_result = longAdapter.fromJson(reader) ?: id_result
                1 -> type_result = intAdapter.fromJson(reader) ?: type_result
                2 -> content_result = stringAdapter.fromJson(reader) ?: content_result
                3 -> correctAnswer_result = stringAdapter.fromJson(reader) ?: correctAnswer_result
                // Unlike the other fields, an explicit null here overwrites an earlier solution;
                // with duplicate keys the last one wins.
                4 -> solution_result = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Question(id_result, type_result, content_result, correctAnswer_result, solution_result)
    }

    override fun toJson(writer: JsonWriter, question: Question?) {
        // Writing a null Question throws before the writer is touched; only a nullSafe wrapper
        // lets nulls through.
        if(question == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, question.id)
        writer.name("type")
        intAdapter.toJson(writer, question.type)
        writer.name("content")
        stringAdapter.toJson(writer, question.content)
        writer.name("correctAnswer")
        stringAdapter.toJson(writer, question.correctAnswer)
        writer.name("solution")
        nullableStringAdapter.toJson(writer, question.solution)
        writer.endObject()
    }
}
