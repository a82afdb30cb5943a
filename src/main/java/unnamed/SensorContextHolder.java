package unnamed;

import com.vallenix.android.log.aliyun.AliLogClient;

import org.json.JSONObject;

/**
 * The analytics context last logged by BaseActivity.onResume: the user and preset properties it
 * was built from, when, and its id. Nothing is compared or logged while enabled is false.
 */
public final class SensorContextHolder {
    public static final SensorContextHolder INSTANCE = new SensorContextHolder();

    public static boolean enabled;
    public static long userId;
    public static long lastUserId;
    public static JSONObject lastProperties;
    public static long lastUpdateTime;
    /** A context older than this is built anew. */
    public static long cacheDurationMs = 30 * 60 * 1000L;
    public static String clientContextId;
    public static AliLogClient logClient;
}
