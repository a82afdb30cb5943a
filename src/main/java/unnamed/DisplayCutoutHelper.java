package unnamed;

import android.annotation.TargetApi;
import android.view.WindowManager;

/** Lets a full-screen window draw into the display cutout on its short edges (API 28+). */
public final class DisplayCutoutHelper {

    private DisplayCutoutHelper() {
    }

    @TargetApi(28)
    public static void applyShortEdges(WindowManager.LayoutParams attrs) {
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
