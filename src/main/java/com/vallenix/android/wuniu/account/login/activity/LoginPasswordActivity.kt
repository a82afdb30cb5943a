/*
 * Handles account-and-password login. Watchers on the two fields copy their text into account and
 * password and re-style the login button. Once both are non-blank and the privacy checkbox is
 * selected, onLoginClick sends them as a VerifyBody through LoginUtils.login. The clear,
 * visibility and switch controls get listener objects built from this activity or its binding.
 */
package com.vallenix.android.wuniu.account.login.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.account.databinding.WuniuLoginPasswordActivityBinding
import com.vallenix.android.wuniu.account.login.LoginUtils
import com.vallenix.android.wuniu.common.user.info.VerifyBody
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.ClearPasswordClickListener
import unnamed.LoginPasswordClickListener
import unnamed.PasswordToCodeClickListener
import unnamed.PasswordVisibleClickListener
import unnamed.PrefsCache
import unnamed.StatusBarUtils
import unnamed.TextChangeWatcher
import unnamed.ToastUtils2

@Route("/login/password")
class LoginPasswordActivity : BaseActivity() {

    companion object {

        const val DEFAULT_CODE = 0

        /**
         * 刷新登录按钮状态
         */
        private fun refreshLoginButton(activity: LoginPasswordActivity) {
            // Any non-whitespace text in both fields is enough, because unlike the code screen
            // there is no format or length rule.
            val enable = activity.account.isNotBlank() && activity.password.isNotBlank()
            val binding = activity.viewBinding
            // 改变登录按钮 状态
            val backgroundColor = Color.parseColor(if (enable) "#1A1A1A" else "#C3C9D2")
            binding.loginButton.setShadowColor(backgroundColor)
            val textColor = Color.parseColor(if (enable) "#FFFFFF" else "#F5F7F9")
            binding.loginButton.setTextColor(textColor)
        }

        /**
         * 登录
         */
        fun onLoginClick(activity: LoginPasswordActivity, view: View) {
            // This is the same test as refreshLoginButton, so a greyed button does nothing but
            // record the click, and the analytics call runs on every path.
            if (activity.account.isNotBlank() && activity.password.isNotBlank()) {
                val binding = activity.viewBinding
                // 检查用户协议
                if (binding.privacyView.checkBox.isSelected) {
                    // Consent is stored before LoginUtils.login is called, in the same order as
                    // the code-login screen.
                    PrefsCache.write("wuniu.account.login", "key_login_privacy_checked", true)
                    KeyboardUtils.hideSoftInput(activity)
                    // Account and password fill the positions that the code screen fills with
                    // phone and code.
                    LoginUtils.login(activity, VerifyBody(activity.account, activity.password, 7))
                } else {
                    ToastUtils2.show("请同意用户协议以及隐私政策")
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @ViewBinding
    private lateinit var viewBinding: WuniuLoginPasswordActivityBinding

    private var account = ""

    private var password = ""

    var pending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.immerse(window)

        val binding = viewBinding
        // Each edit updates account, hides the clear icon when the text is blank, and recomputes
        // the button state.
        binding.accountEdit.addTextChangedListener(TextChangeWatcher {
            account = it
            binding.accountClearIcon.visibility = if (account.isBlank()) View.GONE else View.VISIBLE
            refreshLoginButton(this)
        })

        binding.accountClearIcon.setOnClickListener(ClearPasswordClickListener(binding))

        // The password field has no clear icon of its own, so only the button state follows it.
        binding.passwordEdit.addTextChangedListener(TextChangeWatcher {
            password = it
            refreshLoginButton(this)
        })

        binding.passwordVisibleSwitch.setOnClickListener(PasswordVisibleClickListener(this, binding))

        binding.loginButton.setOnClickListener(LoginPasswordClickListener(this, 2))
        binding.codeLoginButton.setOnClickListener(PasswordToCodeClickListener(this, 1))
    }
}
