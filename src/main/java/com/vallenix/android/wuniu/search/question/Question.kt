package com.vallenix.android.wuniu.search.question

import unnamed.XE

/**
 * Every field but solution is non-null; a missing solution parses as null.
 */
@XE(generateAdapter = true)
data class Question(
    val id: Long,
    val type: Int,
    val content: String,
    val correctAnswer: String,
    val solution: String?
)
