package unnamed;

import android.app.Activity;

import com.vallenix.android.log.logback.ExternalMarker;

public final class AppLifecycleLogger implements com.blankj.utilcode.util.g.b {

    // Called when the app comes to the foreground.
    @Override
    public void a(Activity activity) {
        final AppLogger logger = AppLog.logger;
        // Tags the entry with the activity class under "page" so logs can be filtered by page.
        final ExternalMarker marker = ExternalMarker.create("page", "page",
                activity.getClass().getName());
        // The hash code tells apart instances of the same activity class.
        logger.debug(marker, "App onForeground "
                + activity.getClass().getName() + " " + activity.hashCode());
    }

    // Called when the app goes to the background.
    @Override
    public void b(Activity activity) {
        final AppLogger logger = AppLog.logger;
        final ExternalMarker marker = ExternalMarker.create("page", "page",
                activity.getClass().getName());
        logger.debug(marker, "App onBackground "
                + activity.getClass().getName() + " " + activity.hashCode());
    }
}
