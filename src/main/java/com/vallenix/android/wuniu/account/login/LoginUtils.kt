/*
 * Runs the login flows from an activity. Each flow launches a coroutine in the activity's
 * lifecycleScope, awaits a LoginApi call, refreshes the user through UserLogic and persists it,
 * and the interactive flows then open "/home" as a fresh task. login also stores the account name,
 * broadcasts the login and logs an event for known login types. touristReLogin renews a stored
 * tourist session quietly, with no dialog.
 */
package com.vallenix.android.wuniu.account.login

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.wuniu.common.user.UserLogic
import com.vallenix.android.wuniu.common.user.info.VerifyBody
import com.vallenix.android.wuniu.common.util.LoginBroadcastSender
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.DebugFlags
import unnamed.PrefsCache
import unnamed.Router
import unnamed.StringHelper
import unnamed.TouristManager
import unnamed.UserManager
import unnamed.CoroutineConfig

object LoginUtils {

    fun login(activity: FbActivity, verifyBody: VerifyBody, doOnAfter: () -> Unit = {}) {
        // The coroutine is tied to lifecycleScope, so it is cancelled if the activity is destroyed
        // before the requests finish.
        activity.lifecycleScope.launch(CoroutineConfig.handler) {
            activity.dialogManager.showLoading(activity, "")

            // When the session is a tourist's and the type is not 7, the phone is bound to the stored
            // tourist token instead of a plain login. Both calls return the same response type.
            val loginRsp = if (DebugFlags.isEnabled() && verifyBody.type != 7) {
                // The bind path sends the token TouristManager holds at this moment. Both branches
                // send verifyBody.encrypt() rather than the raw body.
                LoginApi.defaultApi.bindTouristPhone(TouristManager.getInstance().touristToken, verifyBody.encrypt())
            } else {
                LoginApi.defaultApi.login(verifyBody.encrypt())
            }.await()

            val user = UserLogic.refreshUser(this)
            // Clears the tourist token preference once a real account has logged in.
            PrefsCache.write("business.common.pref", "tourist.token", "")
            UserLogic.saveUser(user)

            UserLogic.loginInfo = loginRsp
            var userAccount = loginRsp.account
            // Falls back to a synthetic account name: accountType 2 and userId 15 give
            // "USER_2_15".
            if (StringHelper.isEmpty(userAccount)) {
                userAccount = "USER_" + loginRsp.accountType + "_" + user.userId
            }
            PrefsCache.write("business.common.pref", "common_user_account", userAccount)

            LoginBroadcastSender.sendLoginBroadcast()
            // Only types 1, 2 and 7 produce a log event. Any other type still completes the login
            // but logs nothing.
            val loginType: String? = when (verifyBody.type) {
                1 -> "code"
                2 -> "quick"
                7 -> "password"
                else -> null
            }
            if (loginType != null) {
                val eventInfo = HashMap<String, String>()
                eventInfo["loginType"] = loginType
                eventInfo["loginUid"] = user.userId.toString() ?: "null user"
                AppLogger.logger.debug(ExternalMarker.create("login", eventInfo), "login success")
            }

            Router.getInstance().open(activity, "/home", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.invokeOnCompletion {
            activity.dialogManager.dismissLoading()
            doOnAfter()
        }
    }

    fun touristLogin(activity: BaseActivity) {
        activity.lifecycleScope.launch(CoroutineConfig.handler) {
            activity.dialogManager.showLoading(activity, "")

            // Starts a tourist session without a saved token. The token from the response is
            // stored together with the user.
            val loginRsp = LoginApi.defaultApi.touristLogin("").await()
            val user = UserLogic.refreshUser(this)
            UserLogic.saveTouristUser(user, loginRsp.touristToken)

            Router.getInstance().open(activity, "/home", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.invokeOnCompletion { activity.dialogManager.dismissLoading() }
    }

    fun touristReLogin(activity: FbActivity) {
        // Skips renewal unless a user is logged in and a tourist token is stored. No navigation
        // follows a renewal.
        if (!UserManager.getInstance()
                .isLoggedIn || StringHelper.isEmpty(TouristManager.getInstance().touristToken)
        ) {
            return
        }
        activity.lifecycleScope.launch(CoroutineConfig.handler) {
            val loginRsp = LoginApi.defaultApi.touristLogin(TouristManager.getInstance().touristToken)
                .await()
            val user = UserLogic.refreshUser(this)
            UserLogic.saveTouristUser(user, loginRsp.touristToken)
        }
    }
}
