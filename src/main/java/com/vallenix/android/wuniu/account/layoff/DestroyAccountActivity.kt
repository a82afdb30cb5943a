/*
 * Shows the account-removal web page for the current user and lets the page drive logout through a
 * JavaScript bridge. initBeforeView closes the screen unless a user id or logged-in state and
 * valid login info exist, then builds the page URL from the account. initAfterView registers the
 * bridge on the web view. After the page logs the user out, back navigation routes to login
 * instead of leaving.
 */
package com.vallenix.android.wuniu.account.layoff

import android.net.Uri
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ActivityUtils
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.webview.FbWebView
import com.vallenix.android.wuniu.base.browser.WebBrowserActivity
import com.vallenix.android.wuniu.common.user.UserLogic
import unnamed.AppLogger
import unnamed.OpenLoginRunnable
import unnamed.PrefsCache
import unnamed.Router
import unnamed.ToastUtils2
import unnamed.UserManager
import unnamed.WebUrls
import unnamed.loginTracker

@Route("/layoff")
class DestroyAccountActivity : WebBrowserActivity() {

    override fun initBeforeView() {
        // The stored id falls back to the manager's current id, so a user counts as logged out
        // only when this id is 0 and isLoggedIn is false.
        val userId = PrefsCache.get<Long>(
            "business.common.pref", "common_user_id", UserManager.instance.userIdOrZero.toLong()
        )
        if (userId == 0L && UserManager.instance.isLoggedIn.not()) {
            ToastUtils2.show("用户未登录")
            finish()
            return
        } else {
            val account = UserLogic.loginInfo?.account ?: ""
            val accountType = UserLogic.loginInfo?.accountType ?: 0
            // When loginInfo is null, the defaults are an empty account and type 0, so the
            // activity closes before any URL is set.
            if (account.isEmpty() || accountType == 0) {
                ToastUtils2.show("登录信息有误")
                finish()
                return
            }
            val loginInfo = UserLogic.loginInfo
            // For example, account "a b" with type 1 appends ?account=a%20b&accountType=1 to
            // layoffUrl.
            val dstUrl = "?account=${Uri.encode(loginInfo?.account)}&accountType=${loginInfo?.accountType}"
            url = WebUrls.layoffUrl + dstUrl
        }
    }

    override fun initAfterView() {
        webView?.let {
            // Page scripts reach the bridge as hybridAccount. Nothing is registered if webView is
            // null.
            it.addJavascriptInterface(
                DestroyAccountBridge(it),
                "hybridAccount"
            )
        }
    }

    override fun onBackPressed() {
        val userId = PrefsCache.get<Long>(
            "business.common.pref", "common_user_id", UserManager.instance.userIdOrZero.toLong()
        )
        // Uses the same logged-out test as initBeforeView, so once the bridge has logged out, back
        // opens the login route.
        if (!(userId == 0L && UserManager.instance.isLoggedIn.not())) {
            super.onBackPressed()
        } else {
            loginTracker.track(this, null)
            Router.getInstance().open(this, "/login/router", 0)
        }
    }

    class DestroyAccountBridge(webView: FbWebView) {

        @JavascriptInterface
        fun destroyAccount() {
            // The uid is read before logout, so the log entry records the account being removed.
            val userId = PrefsCache.get<Long>(
                "business.common.pref", "common_user_id", UserManager.instance.userIdOrZero.toLong()
            )
            val map = HashMap<String, String>().apply {
                put("uid", userId.toString())
                put("reason", "destroy account")
            }
            AppLogger.logger.debug(ExternalMarker.create("login", map), "logout")
            UserLogic.logout()
        }

        @JavascriptInterface
        fun toLoginRegisterPage() {
            destroyAccount()
            // JavascriptInterface methods run on a background thread, so opening login is posted
            // to the UI thread of whichever activity is on top.
            ActivityUtils.getTopActivity().apply {
                runOnUiThread(OpenLoginRunnable(this, 2))
            }
        }

    }


}
