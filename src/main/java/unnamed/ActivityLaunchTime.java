package unnamed;

import android.app.Activity;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.util.WindowFocusListener;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * Launch time of one page: timed from attachBaseContext until its window last got focus, and
 * logged once the page has kept focus for 5 s without input (WindowFocusListener). Input or
 * destroy (reset) ends the timing without a report.
 */
public final class ActivityLaunchTime {

    public final WeakReference<Activity> activityRef;
    public AppElapsedTimer elapsedTimer;
    public WindowFocusListener focusListener;
    public Disposable focusDisposable;

    public ActivityLaunchTime(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void onWindowFocus() {
        AppElapsedTimer timer = elapsedTimer;
        Activity activity = activityRef.get();
        if (timer == null || activity == null) {
            return;
        }
        elapsedTimer = null;
        long time = timer.stop();
        AppLogger.logger.debug(ExternalMarker.create("page_launch",
                "page", activity.getClass().getName(), "time", String.valueOf(time)), "");
    }

    public void reset() {
        Disposable disposable = focusDisposable;
        if (disposable != null) {
            disposable.dispose();
            focusDisposable = null;
        }
        AppElapsedTimer timer = elapsedTimer;
        if (timer != null) {
            timer.stop();
            elapsedTimer = null;
        }
    }
}
