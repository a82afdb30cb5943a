/*
 * Callback that receives a Guava RemovalNotification for a removed cache entry.
 */
package unnamed;

import com.google.common.cache.RemovalNotification;

public interface CacheRemovalListener<K, V> {
    void onRemoval(RemovalNotification<K, V> removalNotification);
}
