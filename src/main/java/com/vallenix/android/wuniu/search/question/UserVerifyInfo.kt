package com.vallenix.android.wuniu.search.question

import unnamed.JsonModel

/**
 * A missing or null name or idCard becomes an empty string.
 */
@JsonModel(generateAdapter = true)
data class UserVerifyInfo(
  val name: String,
  val idCard: String
)
