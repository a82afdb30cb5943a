package com.vallenix.android.wuniu.search.question

import unnamed.JsonModel
import java.io.Serializable

/**
 * The adapter turns a missing or null field into an empty string.
 */
@JsonModel(generateAdapter = true)
data class SearchQuestionItem(
    val questionId: String,
    val encodeCheckInfo: String
) : Serializable
