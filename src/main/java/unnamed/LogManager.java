package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event log: each event goes to the cloud logger under its topic, with the global tags, the
 * user's tags and its own params. Before privacy consent (enabled false) events are dropped.
 */
public final class LogManager {

    private static final LogManager instance = new LogManager();

    public volatile boolean enabled;

    public static LogManager getInstance() {
        return instance;
    }

    public void log(String topic, String message, Map<String, String> params) {
        if (!enabled) {
            return;
        }
        Map<String, String> tags = new HashMap<>(GlobalLogTags.getAll());
        if (LogUserInfo.enabled) {
            tags.putAll(LogUserInfo.info());
        }
        if (params != null) {
            tags.putAll(params);
        }
        AppLogger.cloudLogger.info(ExternalMarker.create(topic, tags), message);
    }
}
