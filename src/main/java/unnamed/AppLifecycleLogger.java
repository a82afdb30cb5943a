/*
 * Writes a debug log entry each time the app moves to the foreground or the background, as
 * reported through the Utils app-status listener. Both callbacks tag the entry with a page marker
 * holding the activity's class name, and they log that name with the activity's hash code.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.log.logback.ExternalMarker;

import org.slf4j.Logger;

public final class AppLifecycleLogger implements Utils.OnAppStatusChangedListener {

    // Called when the app comes to the foreground.
    @Override
    public void onForeground(Activity activity) {
        final Logger logger = AppLogger.logger;
        // Both callbacks build the same marker, with the key and label both "page". Only the
        // message prefix differs.
        final ExternalMarker marker = ExternalMarker.create("page", "page",
                activity.getClass().getName());
        logger.debug(marker, "App onForeground "
                + activity.getClass().getName() + " " + activity.hashCode());
    }

    // Called when the app goes to the background.
    @Override
    public void onBackground(Activity activity) {
        final Logger logger = AppLogger.logger;
        final ExternalMarker marker = ExternalMarker.create("page", "page",
                activity.getClass().getName());
        logger.debug(marker, "App onBackground "
                + activity.getClass().getName() + " " + activity.hashCode());
    }
}
