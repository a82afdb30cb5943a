/*
 * Result of user verification: a numeric user id and an integer flag where IS_PARENT marks a
 * parent.
 */
package com.vallenix.android.wuniu.search.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserVerifyResult(
  val userId: Long,
  val parentalModel: Int
) {
  companion object {
    /**
     * 是否是家长
     */
    const val IS_PARENT = 1
  }
}
