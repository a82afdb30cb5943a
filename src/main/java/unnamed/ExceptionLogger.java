package unnamed;

import android.util.Log;

/** Logs an exception caught while a page's bridge worked on an activity. */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(ContextDelegate delegate, Exception e) {
        Log.e("ContextDelegate", String.valueOf(delegate.activity), e);
    }
}
