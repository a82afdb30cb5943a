/*
 * Ticks the image viewer's lifeTime once a second on the main thread: start schedules the first
 * tick, each run schedules the next, and cancel removes the pending tick.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.pickimage.ViewImagesActivity;

/** Counts the seconds the viewer is shown, into its lifeTime, while started. */
public final class ActivityTickTask implements Runnable {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public final ViewImagesActivity activity;

    public ActivityTickTask(ViewImagesActivity activity) {
        this.activity = activity;
    }

    public void start() {
        HANDLER.postDelayed(this, 1000);
    }

    public void cancel() {
        HANDLER.removeCallbacks(this);
    }

    @Override
    public void run() {
        activity.lifeTime++;
        // Re-posting itself keeps the count going until cancel, so lifeTime grows in whole
        // seconds.
        HANDLER.postDelayed(this, 1000);
    }
}
