package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tags that every LogManager event carries (device, device_model, version, os_version, app, uid),
 * set by UniApplication.initLogger.
 */
public final class GlobalLogTags {

    private static final GlobalLogTags instance = new GlobalLogTags();

    private final Map<String, String> tags = new ConcurrentHashMap<>();

    public static GlobalLogTags getInstance() {
        return instance;
    }

    /** A null value is stored as "". */
    public static void put(String key, String value) {
        instance.tags.put(key, value == null ? "" : value);
    }

    public static Map<String, String> getAll() {
        return new HashMap<>(instance.tags);
    }
}
