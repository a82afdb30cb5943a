package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

/** The push log: tokens and failures of the vendor push services, by platform. */
public final class PushLog {

    public static final ExternalMarker marker = ExternalMarker.create("push");

    private PushLog() {
    }

    public static void logInfo(int plat, String token) {
        AppLogger.logger.info(ExternalMarker.create("push", "plat", String.valueOf(plat)), "token " + token);
    }

    public static void logError(int plat, String message, long code) {
        AppLogger.logger.error(ExternalMarker.create("push", "plat", String.valueOf(plat), "code", String.valueOf(code)),
                String.valueOf(message));
    }
}
