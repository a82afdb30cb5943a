// Stand-in for the QQ open SDK (no registry serves it): the SDK's log, written to the Android
// log.
package unnamed;

import android.util.Log;

public final class OpenLog {
    private static final OpenLog INSTANCE = new OpenLog();

    public static OpenLog getInstance() {
        return INSTANCE;
    }

    /** level is an android.util.Log priority. */
    public void log(int level, String tag, String message, Throwable error) {
        Log.println(level, tag, message + '\n' + Log.getStackTraceString(error));
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
