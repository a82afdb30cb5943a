package com.vallenix.android.wuniu.common.user

import android.content.Intent
import com.blankj.utilcode.util.ThreadUtils
import com.vallenix.android.common.BaseRuntime
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.network.cookie.CookieStorage
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.wuniu.common.user.info.LoginInfo
import com.vallenix.android.wuniu.common.util.LoginBroadcastSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import unnamed.DebugFlags
import unnamed.JsonUtils
import unnamed.LocalBroadcast
import unnamed.PrefsCache
import unnamed.Router
import unnamed.TouristManager
import unnamed.UserLogoutTask
import unnamed.UserManager
import unnamed.UserTypes

object UserLogic {

    /**
     * Loads once from prefs, then serves the cached value. A parse failure is swallowed and gives
     * null, and null is not cached, so the next read tries prefs again. Setting it stores it.
     */
    var loginInfo: LoginInfo? = null
        get() = field ?: run {
            runCatching {
                field = PrefsCache.getParsed("business.common.pref", "user.login_info", LoginInfo::class.java)
            }
            field
        }
        set(info) {
            field = info
            PrefsCache.write("business.common.pref", "user.login_info", JsonUtils.toJson(info))
        }
    /** The signed-in user as saveUser last stored it; the Mine tab draws it. */
    var currentUser: User? = null

    /**
     * When the session is a tourist's (DebugFlags.isEnabled), this opens the login route and never
     * runs block; otherwise block runs at once with no login check.
     */
    @JvmStatic
    fun requireLogin(activity: FbActivity, block: () -> Unit) {
        // 进行登录检查和操作
        if (DebugFlags.isEnabled()) {
            Router.getInstance().open(activity, "/login/router", 0)
            activity.overridePendingTransition(R.anim.activity_in, android.R.anim.fade_out)
        } else {
            block()
        }

    }

    /**
     * A null user stores id 0 and an empty name, so readers of these keys never see stale values
     * after logout.
     */
    fun saveUser(user: User?) {
        currentUser = user
        UserManager.getInstance().user = user
        PrefsCache.write("business.common.pref", "login.user", JsonUtils.toJson(user))
        if (user != null) {
            PrefsCache.write("business.common.pref", "common_user_id", user.userId)
            PrefsCache.write("business.common.pref", "common_user_name", user.nickname ?: "")
        } else {
            PrefsCache.write("business.common.pref", "common_user_id", 0L)
            PrefsCache.write("business.common.pref", "common_user_name", "")
        }
    }

    /**
     * Login info is cleared so a tourist session does not inherit a previous account. The account
     * key becomes "TOURIST_" plus the id, e.g. "TOURIST_42".
     */
    fun saveTouristUser(user: User, token: String) {
        saveUser(user)

        loginInfo = null
        PrefsCache.write("business.common.pref", "common_user_account", "TOURIST_" + user.userId)
        TouristManager.getInstance()
        PrefsCache.write("business.common.pref", "tourist.token", token)
        // Sent last so listeners see the user and token already written.
        LoginBroadcastSender.sendLoginBroadcast()

    }


    suspend fun refreshUser(scope: CoroutineScope): User {
        val userInfo = scope.async {
            UserApi.INSTANCE.getUserInfo().await()
        }
        listOf(userInfo).awaitAll()
        // The user is saved only after the response has been converted.
        val user = userInfo.await().toUser()
        saveUser(user)
        return user
    }

    fun logout() {
        CoroutineScope(Dispatchers.Main).launch {
            // The server logout goes first, while the session cookie is still held (cleared
            // below); its failure is ignored and local state is cleared either way.
            runCatching {
                UserApi.INSTANCE.logout().await()
            }

            if (!"user.logout".isBlank()) {
                val intent = Intent("user.logout")
                intent.putExtra(
                    "uid",
                    PrefsCache.get("business.common.pref", "common_user_id", UserManager.getInstance().getUserIdOrZero()).toLong()
                )
                LocalBroadcast.getInstance(BaseRuntime.getRuntime().application).sendBroadcast(intent)
            }

            saveUser(null)
            loginInfo = null
            CookieStorage.getInstance().clear()

            for (type in UserTypes.userTypes) {
                // no per-type cleanup is done
            }

            ThreadUtils.runOnUiThread(UserLogoutTask())
        }
    }

}
