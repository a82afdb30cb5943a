/*
 * Runnable that brings the object returned by provider.a_4.c() to the front and then hands the
 * provider to the listener. The listener must be a SplashExitAnimator, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.core.splashscreen.SplashScreenViewProvider;

import com.vallenix.android.wuniu.splash.SplashExitAnimator;

public final class SplashBringToFrontTask implements Runnable {
    public final SplashScreenViewProvider $splashScreenViewProvider;
    public final SplashScreenCompat.ExitAnimationListener $listener;

    public SplashBringToFrontTask(SplashScreenViewProvider splashScreenViewProvider, SplashScreenCompat.ExitAnimationListener listener) {
        super();
        this.$splashScreenViewProvider = splashScreenViewProvider;
        this.$listener = listener;
    }

    @Override
    public final void run() {
        SplashScreenViewProvider provider = this.$splashScreenViewProvider;
        SplashScreenCompat.ExitAnimationListener listener = this.$listener;
        // Runs before the listener is notified, so the listener only ever sees this object already
        // in front.
        provider.a_4.c().bringToFront();
        ((SplashExitAnimator) listener).onSplashScreenExit(provider);
    }
}
