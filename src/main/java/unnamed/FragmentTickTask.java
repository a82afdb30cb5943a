/*
 * Counts seconds on the main thread. start schedules run one second later, and each run adds one
 * to seconds and schedules itself again a second after that. cancel removes the pending run, which
 * stops the chain. seconds is never reset here, so it keeps growing across start and cancel
 * cycles.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.pickimage.ViewImagesFragment;

/** Counts the seconds the viewer fragment is shown, while started. */
public final class FragmentTickTask implements Runnable {
    /**
     * One main-looper handler is shared by every instance; removeCallbacks(this) removes only this
     * instance's runs.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public final ViewImagesFragment fragment;
    public long seconds;

    public FragmentTickTask(ViewImagesFragment fragment) {
        this.fragment = fragment;
    }

    public void start() {
        HANDLER.postDelayed(this, 1000);
    }

    public void cancel() {
        HANDLER.removeCallbacks(this);
    }

    @Override
    public void run() {
        seconds++;
        HANDLER.postDelayed(this, 1000);
    }
}
