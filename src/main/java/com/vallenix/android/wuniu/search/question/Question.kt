/*
 * Holds one question decoded by QuestionJsonAdapter; only solution may be null.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(
    val id: Long,
    val type: Int,
    val content: String,
    val correctAnswer: String,
    val solution: String?
)
