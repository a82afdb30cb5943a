/*
 * Stores values by string key, where the first value stored for a key wins. Values that arrive
 * after the cache is marked cleared are closed.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class ResourceCache {
    @Nullable
    public final HashMap cache = new HashMap<>();
    @Nullable
    public final LinkedHashSet closeables = new LinkedHashSet<>();
    /**
     * Volatile, so a clear made on one thread is seen by getOrPut on another.
     */
    public volatile boolean cleared = false;

    public static void closeQuietly(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                // A failing close is rethrown as an unchecked exception instead of being
                // swallowed.
                throw new RuntimeException(e);
            }
        }
    }

    public final Object getOrPut(Object newValue, String key) {
        Object existing;
        synchronized (this.cache) {
            existing = this.cache.get(key);
            if (existing == null) {
                this.cache.put(key, newValue);
            }
        }
        // On a hit, the caller's value is dropped and the stored value is returned instead.
        if (existing != null) {
            newValue = existing;
        }
        // Values stored after clearing are closed right away.
        if (this.cleared) {
            closeQuietly(newValue);
        }
        return newValue;
    }

    public void onCleared() {
    }
}
