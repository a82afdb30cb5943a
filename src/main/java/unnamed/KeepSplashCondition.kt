package unnamed

import androidx.core.splashscreen.SplashScreen
import com.vallenix.android.wuniu.splash.SplashAnimManager

/** Keeps the system splash on screen until the splash's minimum time has passed. */
class KeepSplashCondition(private val manager: SplashAnimManager) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = manager.animPending.get()
}
