package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

/**
 * The uncaught-exception handler after privacy consent: logs the crash to the app's loggers
 * (logcat, cloud, file), then hands it to the handler that was the default before.
 */
public final class AppCrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            AppLogger.logger.error(ExternalMarker.create("crash", "thread", thread.getName()),
                    "uncaught exception", throwable);
        } catch (Throwable ignored) {
            // the crash goes on to the previous handler whatever the loggers do
        }
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
