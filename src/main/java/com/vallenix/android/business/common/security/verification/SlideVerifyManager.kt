/*
 * Holds process-wide slide verification state: the current dialog and context id, a list of
 * pending dialogs and a lock object. It also offers a check for quick-login requests that carry a
 * token.
 */
package com.vallenix.android.business.common.security.verification

import okhttp3.HttpUrl
import com.squareup.moshi.JsonClass

/**
 * 滑块验证单例管理
 */
object SlideVerifyManager {

    var currentDialog: SlideVerifyDialog? = null
    var currentContextId: String? = null
    val pendingDialogs = mutableListOf<SlideVerifyDialog?>()
    val lock = Any()

    /**
     * True only when the URL text contains users/quicklogin and a non-empty token query parameter.
     * For example, ?token=abc gives true, while ?token= or no token gives false.
     */
    fun isQuickLoginWithToken(httpUrl: HttpUrl): Boolean {
        return when{
            httpUrl.toString().contains("users/quicklogin") &&
            httpUrl.queryParameter("token")?.isNotEmpty() == true -> true
            else -> false
        }
    }

    @JsonClass(generateAdapter = true)
    data class ContextInfo(val contextId:String)
}
