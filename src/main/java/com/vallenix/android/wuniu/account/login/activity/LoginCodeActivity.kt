/*
 * Runs the phone-and-SMS-code login screen. Text watchers copy both inputs into phone and
 * verifyCode and re-style the login button on each keystroke. seedVerifyCode requests a code and
 * then counts down. The shared status field links that countdown to refreshSendButton, moving from
 * START to WAIT after a successful send and from WAIT to READY when the countdown ends.
 * onLoginClick repeats the validity test used by refreshLoginButton, so both conditions must be
 * changed together.
 */
package com.vallenix.android.wuniu.account.login.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.account.databinding.WuniuLoginCodeActivityBinding
import com.vallenix.android.wuniu.account.login.LoginApi
import com.vallenix.android.wuniu.account.login.LoginUtils
import com.vallenix.android.wuniu.common.user.info.VerifyBody
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ClearPhoneClickListener
import unnamed.CodeToPasswordClickListener
import unnamed.LoginCodeLoginClickListener
import unnamed.PrefsCache
import unnamed.StatusBarUtils
import unnamed.TextChangeWatcher
import unnamed.ToastUtils2
import unnamed.CoroutineConfig

@Route("/login/code")
class LoginCodeActivity : BaseActivity() {

    companion object {

        /**
         * Reads the private lateinit binding, so calling any helper before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        private fun getBinding(activity: LoginCodeActivity) = activity.viewBinding

        /**
         * 发送验证码
         */
        fun seedVerifyCode(activity: LoginCodeActivity) {
            // Launched in lifecycleScope, so the request and the countdown stop when the
            // activity's lifecycle is destroyed.
            activity.lifecycleScope.launch(CoroutineConfig.handler) {
                val sent = LoginApi.defaultApi.sendPhoneCode(activity.phone).await()
                ToastUtils2.show("发送验证码" + if (sent) "成功" else "失败")
                // On failure the status and button are left unchanged.
                if (!sent) {
                    return@launch
                }
                val binding = getBinding(activity)
                KeyboardUtils.showSoftInput(binding.codeEdit)
                // WAIT is set first so refreshSendButton applies the waiting colours; its empty
                // label is immediately overwritten by the first countdown tick.
                activity.status = Status.WAIT
                refreshSendButton(activity)
                // 倒计时
                var second = 60
                // Trace: second starts at 60, shows "60s", drops to 59 and waits one second; the
                // last label is "1s", then second is 0 and the loop exits, giving 60 labels over
                // about 60 seconds.
                do {
                    val textRender = "${second}s"
                    getBinding(activity).codeButton.text = textRender
                    second--
                    delay(1000)
                } while (second >= 1)
                // READY relabels the button as a resend prompt and restores the active colours.
                activity.status = Status.READY
                refreshSendButton(activity)
            }
        }

        /**
         * 刷新验证码按钮状态
         */
        private fun refreshSendButton(activity: LoginCodeActivity) {
            val binding = getBinding(activity)
            val textRender = when (activity.status) {
                Status.START -> "获取验证码"
                Status.READY -> "重新发送"
                Status.WAIT -> ""
            }
            binding.codeButton.text = textRender
            // Only WAIT uses the muted colour pair, and START and READY share the active one.
            val waiting = activity.status == Status.WAIT
            val backgroundColor = Color.parseColor(if (waiting) "#FFFFFF" else "#BBFD39")
            binding.codeButton.setShadowColor(backgroundColor)
            val textColor = Color.parseColor(if (waiting) "#989EB5" else "#000000")
            binding.codeButton.setTextColor(textColor)
        }

        /**
         * 刷新登录按钮状态
         */
        private fun refreshLoginButton(activity: LoginCodeActivity) {
            // Requires exactly six characters of code and a phone of 11 digits starting with 1 and
            // then 3 to 9, e.g. "13812345678" passes but "12812345678" does not.
            val enable = activity.verifyCode.length == 6 && activity.phonePattern.matches(activity.phone)
            val binding = getBinding(activity)
            // 改变登录按钮 状态
            val backgroundColor = Color.parseColor(if (enable) "#1A1A1A" else "#C3C9D2")
            binding.loginButton.setShadowColor(backgroundColor)
            val textColor = Color.parseColor(if (enable) "#FFFFFF" else "#F5F7F9")
            binding.loginButton.setTextColor(textColor)
        }

        /**
         * 登录
         */
        fun onLoginClick(activity: LoginCodeActivity, view: View) {
            // With invalid input the click only reaches the analytics call below, which runs on
            // every path.
            if (activity.verifyCode.length == 6 && activity.phonePattern.matches(activity.phone)) {
                val binding = getBinding(activity)
                // 检查用户协议
                if (binding.privacyView.checkBox.isSelected) {
                    // The consent flag is persisted only when the checkbox is selected, and before
                    // login starts.
                    PrefsCache.write("wuniu.account.login", "key_login_privacy_checked", true)
                    KeyboardUtils.hideSoftInput(activity)
                    LoginUtils.login(activity, VerifyBody(activity.phone, activity.verifyCode, 1))
                } else {
                    ToastUtils2.show("请同意用户协议以及隐私政策")
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }

    @ViewBinding
    private lateinit var viewBinding: WuniuLoginCodeActivityBinding

    @JvmField
    var status = Status.START

    @JvmField
    val phonePattern = Regex("^1[3-9]\\d{9}$")

    @JvmField
    var phone = ""

    private var verifyCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.immerse(window)

        val binding = viewBinding
        binding.phoneEdit.addTextChangedListener(TextChangeWatcher {
            phone = it
            binding.phoneClearIcon.visibility = if (phone.isBlank()) View.GONE else View.VISIBLE
            refreshLoginButton(this)
        })

        binding.phoneClearIcon.setOnClickListener(ClearPhoneClickListener(binding, 0))

        binding.codeEdit.addTextChangedListener(TextChangeWatcher {
            verifyCode = it
            refreshLoginButton(this)
        })

        binding.codeButton.setOnClickListener(LoginCodeClickListener(this))
        binding.loginButton.setOnClickListener(LoginCodeLoginClickListener(this, 0))
        binding.passwordLoginButton.setOnClickListener(CodeToPasswordClickListener(this))
    }

    /**
     * START means no code has been sent, WAIT covers the countdown, and READY allows a resend.
     */
    enum class Status {
        START,
        WAIT,
        READY,
    }
}
