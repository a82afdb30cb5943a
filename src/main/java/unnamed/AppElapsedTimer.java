/*
 * Measures how long the app stays in the foreground, from construction until stop(), using
 * SystemClock.elapsedRealtime, a monotonic clock. The constructor registers the status listener
 * and records the start time. Each return to the foreground resets startTime, so only the last
 * foreground stretch is counted. stop() unregisters the listener, freezes the result and returns
 * it on every later call, and gives 0 if the app was in the background when it was called.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import com.vallenix.android.log.logback.ExternalMarker;

public final class AppElapsedTimer {
  public static final ExternalMarker logMarker;
  public long startTime;
  public boolean ended;
  public long elapsedMillis;

  public boolean inForeground = AppUtils.isAppForeground();

  // Tracks foreground state; timing restarts whenever the app returns to the foreground.
  public final Utils.OnAppStatusChangedListener lifecycleCallbacks = new Utils.OnAppStatusChangedListener() {
    @Override
    public final void onBackground(Activity activity) {
      inForeground = false;
    }

    @Override
    public final void onForeground(Activity activity) {
      inForeground = true;
      // Once stop() has run, a foreground event only logs an error and leaves startTime unchanged.
      if (ended) {
        AppLogger.logger.error(logMarker, "AppElapsedTime has end");
        return;
      }
      startTime = SystemClock.elapsedRealtime();
    }
  };

  static {
    ExternalMarker marker = ExternalMarker.create("app_elapsed_time");
    logMarker = marker;
  }

  public AppElapsedTimer() {
    AppUtils.registerAppStatusChangedListener(lifecycleCallbacks);
    if (ended) {
      AppLogger.logger.error(logMarker, "AppElapsedTime has end");
      return;
    }
    startTime = SystemClock.elapsedRealtime();
  }

  public final long stop() {
    if (ended) {
      return elapsedMillis;
    }
    AppUtils.unregisterAppStatusChangedListener(lifecycleCallbacks);
    ended = true;
    if (inForeground) {
      if (elapsedMillis == 0) {
        // A startTime of 0 means no start was recorded, so the result is 0; otherwise, for
        // example, a start at 5000 ms and a stop at 8200 ms give 3200.
        elapsedMillis = startTime > 0 ? SystemClock.elapsedRealtime() - startTime : 0;
      }
    } else {
      elapsedMillis = 0;
    }
    return elapsedMillis;
  }
}
