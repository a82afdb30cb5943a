/*
 * Caches values in memory under a total size limit and evicts the least recently used entries
 * first. put adds each value's sizeOf to the running size and subtracts the size of any entry it
 * replaces, then trims. entryRemoved reports values that are rejected, replaced by a different
 * value, or evicted. Subclasses may override sizeOf, which counts 1 per item, and entryRemoved,
 * which does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruMemoryCache<T, Y> {
    public long size;
    /**
     * The access-order flag makes both get and put move an entry to the tail, so the head is the
     * least recently used entry.
     */
    public final LinkedHashMap<T, Entry<Y>> map = new LinkedHashMap<>(100, 0.75F, true);
    public final long maxSize;

    public LruMemoryCache(long maxSize) {
        this.maxSize = maxSize;
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        Y result = null;
        Entry<Y> entry = map.get(key);
        if (entry != null) {
            result = entry.value;
        }
        return result;
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y value) {
        int itemSize = sizeOf(value);
        // A value whose own size reaches maxSize is never stored, and the existing mapping for the
        // key stays. With the default size 1 and maxSize 1, every put takes this path.
        if (itemSize >= maxSize) {
            entryRemoved(key, value);
            return null;
        }

        if (value != null) {
            size += itemSize;
        }

        Entry<Y> entry = null;
        if (value != null) {
            entry = new Entry<>(value, itemSize);
        }
        Entry<Y> old = map.put(key, entry);
        if (old != null) {
            size -= old.size;
            if (!old.value.equals(value)) {
                entryRemoved(key, old.value);
            }
        }
        trimToSize(maxSize);
        return (old != null) ? old.value : null;
    }

    public int sizeOf(@Nullable Y item) {
        return 1;
    }

    public void entryRemoved(@NonNull T key, @Nullable Y oldValue) {
    }

    public synchronized void trimToSize(long maxSize) {
        // For example, with maxSize 2 and three unit-size entries, one pass drops the head and
        // size falls to 2.
        while (size > maxSize) {
            Iterator<Map.Entry<T, Entry<Y>>> iterator = map.entrySet().iterator();
            Map.Entry<T, Entry<Y>> toRemove = iterator.next();
            Entry<Y> entry = toRemove.getValue();
            size -= entry.size;
            T key = toRemove.getKey();
            iterator.remove();
            entryRemoved(key, entry.value);
        }
    }

    public static final class Entry<Y> {

        public final Y value;
        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
