package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Small string joins, and the full-screen window setup of the splash screen.
 */
public final class StringUtils4 {

    public static String concat(String a, String b) {
        return String.valueOf(a) + b;
    }

    /** url + separator + extra, e.g. ("a", "?", "x=1") gives "a?x=1". */
    public static String appendPrefs(String url, String separator, String extra) {
        return url + separator + extra;
    }

    public static String orDefault(String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** Draws the window under a transparent status bar. */
    public static void setupWindow(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
