package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * What the vendor push receivers report: a registration id or a failure goes to the push log, an
 * arrived message to the event log with the same fields as a click.
 */
public final class PushReporter {

    private PushReporter() {
    }

    public static void reportRegId(int plat, String regId) {
        PushLog.logInfo(plat, regId);
    }

    public static void reportError(int plat, String message, long code) {
        PushLog.logError(plat, message, code);
    }

    public static void reportArrived(int plat, String platToken, String messageId, int type,
                                     String title, String content, String url) {
        Map<String, String> params = new HashMap<>();
        params.put("push_device_brand", Build.BRAND);
        params.put("push_plat", String.valueOf(plat));
        params.put("push_plat_token", platToken);
        params.put("push_message_id", messageId);
        params.put("push_type", String.valueOf(type));
        params.put("push_title", title);
        params.put("push_content", content);
        params.put("push_uri", url);
        LogManager.getInstance().log("push", "push arrived", params);
    }
}
