/*
 * Runs the carrier one-key login through PhoneNumberAuthHelper. onCreate resets the helper and
 * registers a LoginTokenListener. It then installs a custom XML layout driven by LoginViewDelegate
 * and a full AuthUIConfig, and requests a token. The delegate wires the layout's buttons to
 * finishing, tourist login or the code/password route. It holds the activity only through a weak
 * reference, which finish clears after closing the auth page. onDestroy detaches the listener.
 * onQuickLoginError switches to the select route and finishes this activity shortly after.
 */
package com.vallenix.android.wuniu.account.login

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.wuniu.R
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import unnamed.AccountLog
import unnamed.AuthActivityLifecycleCallbacks
import unnamed.DebugFlags
import unnamed.Router
import unnamed.StatusBarUtils
import unnamed.WebUrls
import unnamed.loginTracker

/**
 * 登录
 */
@Route("/login/router")
open class LoginActivity : BaseActivity() {

    /**
     * Assigned in onCreate. finish and onDestroy check isInitialized so they do not throw if it
     * was never set.
     */
    lateinit var authHelper : PhoneNumberAuthHelper
    /**
     * Read once at construction. When true, the delegate shows close and hides tourist login; when
     * false, the reverse.
     */
    val touristEnabled : Boolean = DebugFlags.isEnabled();
    /**
     * Built on first use in onCreate. finish also reads it, so it gets created there if onCreate
     * never ran.
     */
    val viewConfig: LoginViewDelegate by lazy { LoginViewDelegate(this, touristEnabled) }
    val layoutId : Int = R.layout.wuniu_login_activity

    /** The carrier's page is up (code 600001): the loading shown while it started goes. */
    @JvmField
    val pageStartedListener = PageStartedListener { loginTracker.dismiss() }

    fun interface PageStartedListener {
        fun onPageStarted()
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }

    /**
     * Binds click handlers in the carrier page's custom layout. Every handler reaches the activity
     * through activityRef and does nothing once it is cleared.
     */
    class LoginViewDelegate(activity: LoginActivity, val showTourist: Boolean) : AbstractPnsViewDelegate() {

        val activityRef = WeakReference(activity)

        override fun onViewCreated(view: View) {
            view.findViewById<View>(R.id.close)?.visibility = if (showTourist) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.close)?.setOnClickListener {
                activityRef.get()?.finish()
            }
            view.findViewById<View>(R.id.logo)?.setOnClickListener { }
            view.findViewById<View>(R.id.tourist_login)?.visibility = if (showTourist) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.tourist_login)?.setOnClickListener {
                activityRef.get()?.let { LoginUtils.touristLogin(it) }
            }
            // A view keeps a single click listener, so this one replaces the finish handler above,
            // and close runs tourist login.
            view.findViewById<View>(R.id.close)?.setOnClickListener {
                activityRef.get()?.let { LoginUtils.touristLogin(it) }
            }
            // Opens the code or password login route over the carrier page.
            view.findViewById<View>(R.id.code_or_password_login)?.setOnClickListener {
                activityRef.get()?.let { Router.getInstance().open(it, "/login/select", 0) }
            }
        }
    }

    final override fun finish() {
        // Closes the carrier auth page before the activity goes.
        if (::authHelper.isInitialized) authHelper.quitLoginPage()
        viewConfig.activityRef.clear()
        super.finish()
    }

    // oneKey 的实现
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.immerse(window)
        application.registerActivityLifecycleCallbacks(AuthActivityLifecycleCallbacks())
        authHelper = PhoneNumberAuthHelper.getInstance(this, null)
        loginTracker.track(this, "")
        // Quits any leftover auth page and removes earlier XML and view configs before adding this
        // layout, so only one custom layout is registered.
        authHelper.quitLoginPage()
        authHelper.setAuthSDKInfo(AccountLog.authSdkInfo)
        authHelper.setAuthListener(LoginTokenListener(this))
        authHelper.removeAuthRegisterXmlConfig()
        authHelper.removeAuthRegisterViewConfig()
        authHelper.addAuthRegisterXmlConfig(AuthRegisterXmlConfig.Builder().setLayout(layoutId, viewConfig).build())
        // The bottom offsets 240, 160 and 20 place the number above the button and the privacy
        // text. The checkbox starts checked only when the dev config is on. On API 26 only,
        // orientation follows the activity behind instead of sensor portrait.
        val uiConfig = AuthUIConfig.Builder().setStatusBarColor(Color.TRANSPARENT).setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setLightColor(true).setNumFieldOffsetY_B(240).setNumberSizeDp(22).setNumberColor(Color.parseColor("#000000")).setNumberTypeface(ResourcesCompat.getFont(this,
                R.font.dela_gothic_one_regular
            ))
            .setLogBtnText("本机号码一键登录")
            .setLogBtnWidth(300)
            .setLogBtnHeight(50)
            .setLogBtnTextSizeDp(17)
            .setLogBtnTypeface(Typeface.DEFAULT_BOLD)
            .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
            .setLogBtnBackgroundPath("wuniu_login_btn_empty_bg")
            .setLogBtnOffsetY_B(160)
            .setProtocolGravity(Gravity.START)
            .setPrivacyBefore("登录即表示同意\n")
            .setAppPrivacyOne("用户协议", WebUrls.userAgreementUrl)
            .setAppPrivacyTwo("隐私政策", WebUrls.privacyUrl)
            .setProtocolLayoutGravity(Gravity.START)
            .setPrivacyOffsetY_B(20)
            .setAppPrivacyColor(Color.parseColor("#989EB5"), Color.parseColor("#000000")
            )
            .setCheckboxHidden(false)
            .setCheckBoxWidth(33)
            .setCheckBoxHeight(33)
            .setCheckedImgPath("wuniu_login_checkbox_checked")
            .setUncheckedImgPath("wuniu_login_checkbox_normal")
            .setPrivacyState(FbAppConfig.config.isDev())
            .setSloganHidden(true)
            .setNavHidden(true)
            .setSwitchAccHidden(true)
            .setScreenOrientation(if (Build.VERSION.SDK_INT == 26) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            .setWebNavColor(Color.parseColor("#FFFFFF"))
            .setWebNavTextColor(Color.parseColor("#000000"))
            .setWebViewStatusBarColor(Color.parseColor("#FFFFFF"))
            .setAuthPageActIn("activity_in_bottom_up", "")
            .setAuthPageActOut("", "activity_out_top_down")
            .setWebNavReturnImgPath("title_bar_back")
            .create();
        authHelper.setAuthUIConfig(uiConfig)
        // Requests a token with a 3000 ms timeout. The result arrives through the
        // LoginTokenListener set above.
        authHelper.getLoginToken(this, 3000)
    }

    final override fun onDestroy() {
        super.onDestroy()

        // Clears the listener so late SDK callbacks do not reach a destroyed activity.
        if (::authHelper.isInitialized) {
            authHelper.setAuthListener(null)
        }

    }

    /**
     * Fallback when one-key login fails: dismisses the tracker's loading and opens the
     * code/password select page.
     */
    fun onQuickLoginError(){
        loginTracker.dismiss()
        Router.getInstance().open(this, "/login/select", 0)

        // Plays the entering animation for the select page with no exit animation for this one.
        overridePendingTransition(R.anim.activity_in,0)

        // Finishes after 500 ms so the select page is already showing. Running in lifecycleScope
        // cancels the delay if the activity is destroyed first, and overridePendingTransition(0,0)
        // then suppresses the close animation.
        lifecycleScope.launch {
            delay(500)
            finish()
            overridePendingTransition(0,0);
        }
    }

}
