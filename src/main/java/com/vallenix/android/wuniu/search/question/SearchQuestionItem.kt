/*
 * Moshi-mapped pair of a question id and a check string, also Java-Serializable.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SearchQuestionItem(
    val questionId: String,
    val encodeCheckInfo: String
) : Serializable
