/*
 * Runs the startup action if it is still pending, clearing the flag it shares with
 * SplashAnimManager first, and then removes the splash view.
 */
package com.vallenix.android.wuniu.splash

import androidx.core.splashscreen.SplashScreenViewProvider

internal class SplashAnimExitAction(
    private val manager: SplashAnimManager,
    private val action: () -> Unit,
    private val provider: SplashScreenViewProvider,
) : () -> Unit {
    override fun invoke() {
        if (manager.actionPending.get()) {
            //启动动作尚未执行，执行一次
            manager.actionPending.set(false)
            action()
        }
        provider.remove()
    }
}
