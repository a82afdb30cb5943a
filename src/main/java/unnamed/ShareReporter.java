package unnamed;

import android.util.Log;

/** Reports a QQ share that ended before it reached QQ, with its reason; the report goes to the log. */
public final class ShareReporter {
    private static final ShareReporter INSTANCE = new ShareReporter();

    public static ShareReporter getInstance() {
        return INSTANCE;
    }

    public static void report(int result, String appId, String code, long time, String reason) {
        Log.w("ShareReporter", "result=" + result + " appId=" + appId + " code=" + code + " time=" + time + " " + reason);
    }
}
