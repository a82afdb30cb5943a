/*
 * Moshi-mapped pair holding a person's name and an ID card string.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserVerifyInfo(
  val name: String,
  val idCard: String
)
