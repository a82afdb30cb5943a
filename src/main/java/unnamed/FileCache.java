/*
 * Defines a cache that stores a CacheSource under a CacheKey and may return null when asked for a
 * key's file.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

public interface FileCache {
    @Nullable
    File getCacheFile(CacheKey key);

    void store(CacheKey key, CacheSource source);

    interface Factory {
    }
}
