package unnamed;

import java.util.HashMap;

public final class ResourceCache2 implements CacheHolder {
    public static final HashMap memCache = new HashMap();
    public static final HashMap diskCache = new HashMap();

    // Entries are keyed by the part before any query string
    public static void evict(String str) {
        // A key without '?' is removed unchanged; both caches always lose the same key.
        memCache.remove(str.split("\\?")[0]);
        diskCache.remove(str.split("\\?")[0]);
    }
}
