/*
 * Runnable that runs one of two callbacks chosen by its type code. Type 0 reports a camera capture
 * session as active to a listener's callback. Every other code works out the window's top inset
 * and passes it to a Consumer, trying the root insets first, then the display cutout, then the
 * status bar height.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public CallbackRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                SessionStateCallbacks.SessionReadyListener sessionReadyListener = (SessionStateCallbacks.SessionReadyListener) first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) second;
                // The session goes to the listener's inner callback, not to the listener itself.
                sessionReadyListener.callback.onActive(cameraCaptureSession);
                return;
            default:
                Window window = (Window) first;
                Consumer consumer = (Consumer) second;
                WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
                int topInset;
                // Root insets are null when the decor view has none to report, so the top inset
                // starts at 0 and the later fallbacks decide it.
                if (rootWindowInsets == null) {
                    topInset = 0;
                } else {
                    topInset = WindowInsetsWrapper.from(null, rootWindowInsets).getInsets(1).top;
                }
                // Without a top inset, use the display cutout and then a default height.
                if (!(topInset != 0 || rootWindowInsets == null || Build.VERSION.SDK_INT < 28)) {
                    DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        // For example, on API 29 with a top inset of 0 and a cutout safe top of
                        // 80, the result is 80.
                        topInset = displayCutout.getSafeInsetTop();
                    }
                }
                // This also covers the case where the cutout reported 0 or was null.
                if (topInset == 0) {
                    topInset = ScreenUtils.getStatusBarHeight();
                }
                // The consumer always gets a value here, boxed as an Integer.
                consumer.accept(Integer.valueOf(topInset));
                return;
        }
    }
}
