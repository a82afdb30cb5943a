/*
 * Smooth scroller that spends 100 ms divided by the screen dpi on each pixel. At 400 dpi a pixel
 * takes 0.25 ms, so one physical inch takes about 100 ms at any density.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class DpiScroller extends LinearSmoothScroller {
    public DpiScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }
}
