/*
 * Holds a logged-in user's id, the account string and an account type code, such as the phone or
 * email codes below.
 */
package com.vallenix.android.wuniu.common.user.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginInfo(
    val userId: Long,
    val account: String,
    val accountType: Int
) {
    companion object {
        // 手机号
        const val TYPE_PHONE = 1
        // 邮箱
        const val TYPE_EMAIL = 6
    }
}
