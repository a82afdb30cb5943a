package unnamed;

import java.util.Map;

/**
 * Where the Aliyun log credentials come from: uploadUrl answers the token config (endpoint, keys,
 * security token, effectiveTime, and project/store per log store name). The last config fetched
 * is kept in cachedConfig. UniApplication sets uploadUrl after privacy consent.
 */
public final class LogStoreManager {

    private static final LogStoreManager instance = new LogStoreManager();

    public volatile String uploadUrl;
    public boolean debug;
    public volatile Map<String, Object> cachedConfig;

    public static LogStoreManager getInstance() {
        return instance;
    }
}
