/*
 * Carries an account, a token and a login type code, and makes a copy whose fields are encrypted
 * according to that type.
 */
package com.vallenix.android.wuniu.common.user.info

import com.squareup.moshi.JsonClass
import unnamed.CryptoUtils

// 账号 token密码 登录方式 1.验证码 2.一键登录 7.密码
@JsonClass(generateAdapter = true)
data class VerifyBody(
    val account: String,
    val token: String,
    val type: Int
) {
    /**
     * TYPE_CODE encrypts only account, TYPE_PASSWORD encrypts account and token, and TYPE_QUICK
     * returns an unchanged copy. Any other type, or any exception from CryptoUtils, returns this
     * object unencrypted.
     */
    fun encrypt(): VerifyBody {
        return runCatching {
            when (type) {
                TYPE_QUICK -> copy()
                TYPE_CODE -> copy(account = CryptoUtils.encrypt(account))
                TYPE_PASSWORD -> copy(
                    account = CryptoUtils.encrypt(account),
                    token = CryptoUtils.encrypt(token)
                )
                else -> this
            }
        }.getOrElse { this }
    }

    companion object {
        const val TYPE_CODE = 1
        const val TYPE_QUICK = 2
        const val TYPE_PASSWORD = 7
    }
}
