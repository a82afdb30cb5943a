package unnamed;

import android.view.View;
import android.view.Window;

/** Lays the window's content out under the status bar (undone by clearing the same two flags). */
public final class WindowCutoutHelper {

    private WindowCutoutHelper() {
    }

    public static void enable(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
