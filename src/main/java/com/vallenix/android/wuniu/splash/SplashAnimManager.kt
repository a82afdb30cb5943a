/*
 * Wires a splash screen to its exit listener and keep-on-screen condition, both of which receive
 * this manager and its two flags. A lifecycle coroutine clears animPending after 400 ms. After
 * another 400 ms it runs the action unless the exit callback already did.
 */
package com.vallenix.android.wuniu.splash

import androidx.core.splashscreen.SplashScreen
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.base.activity.BaseActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.KeepSplashCondition

class SplashAnimManager {
    val animPending = AtomicBoolean(true)
    val actionPending = AtomicBoolean(true)

    fun attach(activity: BaseActivity, splashScreen: SplashScreen, action: () -> Unit) {
        splashScreen.setOnExitAnimationListener(SplashExitAnimator(this, action))
        activity.lifecycleScope.launch {
            delay(400)
            animPending.compareAndSet(true, false)
            delay(400)
            //保底执行启动动作
            if (actionPending.get()) {
                actionPending.set(false)
                action()
            }
        }
        splashScreen.setKeepOnScreenCondition(KeepSplashCondition(this@SplashAnimManager))
    }
}
