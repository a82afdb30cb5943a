package unnamed;

import android.util.Log;

/**
 * The uncaught-exception handler installed when the base context is attached, before any logger
 * exists: writes the crash to logcat, then hands it to the handler that was the default before
 * (the platform's, which ends the process).
 */
public final class TinkerCrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("Tinker.CrashHandler", "uncaught exception in " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
