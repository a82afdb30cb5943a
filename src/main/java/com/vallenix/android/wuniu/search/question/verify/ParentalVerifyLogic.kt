package com.vallenix.android.wuniu.search.question.verify

import androidx.lifecycle.LifecycleCoroutineScope

import com.vallenix.android.retrofit.extension.await

import kotlinx.coroutines.async

import unnamed.PrefsCache
import unnamed.QuestionApi
import unnamed.UserManager

object ParentalVerifyLogic {

    /**
     * This flag applies only to the user whose key is held in [fetchedKey].
     */
    private var fetched = false

    private var fetchedKey: String? = null

    /**
     * The key includes the user id, so each user's verification is stored separately.
     */
    fun getVerifiedKey() = "parental_verified_${
        PrefsCache.get("business.common.pref", "common_user_id", UserManager.getInstance().userIdOrZero.toLong())
    }"

    // The server is asked at most once per user per process; a positive answer is stored per user
    suspend fun isParental(scope: LifecycleCoroutineScope): Boolean {
        if (PrefsCache.get("user.parental", getVerifiedKey(), false)) {
            return true
        }
        if (fetched && fetchedKey == getVerifiedKey()) {
            return false
        }
        val userModel = scope.async {
            QuestionApi.getUserInfo().await()
        }.await()
        // This is set only after a successful response. If the request throws, a later call asks
        // again.
        fetched = true
        fetchedKey = getVerifiedKey()
        if (userModel.parentalModel == 1) {
            PrefsCache.write("user.parental", getVerifiedKey(), true)
            return true
        }
        return false
    }
}
