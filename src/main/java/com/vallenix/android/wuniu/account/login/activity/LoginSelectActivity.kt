/*
 * Entry login screen whose layout and back behaviour depend on one flag, closable. The flag is
 * read from DebugFlags once, when the activity is constructed. Each button only gets a listener
 * object bound to this activity.
 */
package com.vallenix.android.wuniu.account.login.activity

import android.os.Bundle
import android.view.View
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.account.databinding.WuniuLoginSelectActivityBinding
import unnamed.CloseClickListener
import unnamed.DebugFlags
import unnamed.LogoClickListener
import unnamed.SelectCodeLoginClickListener
import unnamed.SelectPasswordLoginClickListener
import unnamed.StatusBarUtils
import unnamed.TouristLoginClickListener

@Route("/login/select")
class LoginSelectActivity : BaseActivity() {

    @ViewBinding
    private lateinit var viewBinding: WuniuLoginSelectActivityBinding

    private val closable = DebugFlags.isClosable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.immerse(window)

        val binding = viewBinding

        // The close icon and the tourist button are mutually exclusive, so exactly one of them is
        // visible for either value of closable.
        binding.closeIcon.apply {
            visibility = if (closable) View.VISIBLE else View.GONE
            setOnClickListener(CloseClickListener(this@LoginSelectActivity))
        }

        binding.touristLoginButton.apply {
            visibility = if (closable) View.GONE else View.VISIBLE
            setOnClickListener(TouristLoginClickListener(this@LoginSelectActivity))
        }

        binding.codeLoginButton.setOnClickListener(SelectCodeLoginClickListener(this, 0))
        binding.passwordLoginButton.setOnClickListener(SelectPasswordLoginClickListener(this, 1))
        binding.logoImage.setOnClickListener(LogoClickListener(this, 1))
    }

    override fun onBackPressed() {
        if (closable) {
            super.onBackPressed()
        } else {
            // When the screen is not closable, back finishes this activity and those below it in
            // the task instead of returning to a previous screen.
            finishAffinity()
        }
    }
}
