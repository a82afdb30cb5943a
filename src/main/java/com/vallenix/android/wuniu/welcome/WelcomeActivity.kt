/*
 * Launch screen. The splash animation runs first, then after half a second the screen either moves
 * on or asks for privacy consent. If consent was given or the dialog was already shown, it goes
 * straight to the next screen. Otherwise it wipes cookies, the saved user and caches, then shows
 * the dialog. Agreeing sets up logging and moves on, while declining starts a tourist login.
 * openNextScreen picks the login or home route and closes this activity.
 */
package com.vallenix.android.wuniu.welcome

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ThreadUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.network.cookie.CookieStorage
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.UniApplication
import com.vallenix.android.wuniu.account.login.LoginUtils
import com.vallenix.android.wuniu.common.user.UserLogic
import com.vallenix.android.wuniu.databinding.ActivityWelcomeBinding
import com.vallenix.android.wuniu.splash.SplashAnimManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CacheKeys
import unnamed.ClearCacheTask
import unnamed.CommonUtils
import unnamed.PrefsCache
import unnamed.PrivacyPolicyDialog
import unnamed.PrivacyPrefs
import unnamed.Router
import unnamed.StringUtils4
import unnamed.UserManager

class WelcomeActivity : BaseActivity() {

    @ViewBinding
    private lateinit var binding: ActivityWelcomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // AndroidX requires installSplashScreen before super.onCreate.
        val splashHost = installSplashScreen()

        super.onCreate(savedInstanceState)

        // Runs only when the splash manager calls back, so the logo stays hidden until then.
        SplashAnimManager().attach(this, splashHost) {
            binding.logo.alpha = 1f
            StringUtils4.setupWindow(window)
            binding.copyRight.text = CommonUtils.getCopyright()
            lifecycleScope.launch {
                // lifecycleScope cancels this wait if the activity is destroyed.
                delay(500)
                val privacyAgreed = PrivacyPrefs.isPrivacyAgreed()
                val privacyDialogShow = PrefsCache.get("privacy", "privacy_dialog_show", false)
                // Either flag alone skips the reset and the dialog.
                if (privacyAgreed || privacyDialogShow) {
                    openNextScreen(this@WelcomeActivity)
                    return@launch
                }
                // Clears any leftover session before consent is asked.
                CookieStorage.getInstance().clear()
                UserLogic.saveUser(null)
                UserLogic.loginInfo = null
                CacheKeys.list
                ThreadUtils.executeByIo(ClearCacheTask())
                val dialog = PrivacyPolicyDialog(this@WelcomeActivity) { selected ->
                    dialogManager.showLoading(this@WelcomeActivity, "")
                    if (selected) {
                        UniApplication.initLogger(application)
                        openNextScreen(this@WelcomeActivity)
                    } else {
                        LoginUtils.touristLogin(this@WelcomeActivity)
                    }
                }
                dialog.show()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        fun openNextScreen(activity: WelcomeActivity) {
            // The stored id falls back to the current user's id or zero. For example, a stored 0
            // with no logged-in user goes to "/login/router", while any other case goes to
            // "/home".
            val userId = PrefsCache.get("business.common.pref", "common_user_id", UserManager.getInstance().userIdOrZero)
            val goToRoute = if (userId == 0L && !UserManager.getInstance().isLoggedIn) {
                "/login/router"
            } else {
                "/home"
            }
            Router.getInstance().open(activity, goToRoute, DEFAULT_FLAGS)
            // Finishing means Back does not return to the splash screen.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            activity.finish()
        }
    }

}
