package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The explanation panel shown at the top of a page while a permission group is being asked:
 * FloatingViewShowTask adds it to the page's window, ActionTask (kind 2) removes it.
 */
public final class FloatingView {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Activity activity;
    public View view;

    public FloatingView(Activity activity) {
        this.activity = activity;
    }
}
