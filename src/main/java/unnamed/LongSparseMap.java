package unnamed;

/**
 * LongSparseMap maps long keys to values. Internally it keeps the keys in a sorted long array to avoid
 * autoboxing them, and uses binary search to find indexes in that and in the value array.
 * <p>
 * The lookup cost is O(lg N) and the insertion/deletion cost is O(N), so it is meant for small maps.
 * <p>
 * It can be iterated efficiently using size(), keyAt(int) and valueAt(int).
 *
 * @param <E> Type of values stored in the map.
 */

public final class LongSparseMap<E> implements Cloneable {
    /**
     * Marks a deleted slot, compared by identity; gc() later removes these slots so that deletes
     * don't shift the arrays.
     */
    public static final Object DELETED = new Object();

    /**
     * True when some slot in [0, size) may hold DELETED; any index-based access compacts first.
     */
    public boolean garbage = false;
    /**
     * Sorted ascending in [0, size) and parallel to values; slots at or past size are not part of
     * the map.
     */
    public long[] keys;
    public int size;
    public Object[] values;

    /**
     * Creates LongSparseMap with default initial capacity of 10.
     */
    public LongSparseMap() {
        this(10);
    }

    /**
     * Creates LongSparseMap with the specified initial capacity of initialCapacity.
     */
    public LongSparseMap(int initialCapacity) {
        if (initialCapacity == 0) {
            keys = ShareCallbackHolder.EMPTY_KEYS;
            values = ShareCallbackHolder.EMPTY_VALUES;
        } else {
            // Rounds the allocation up to a power of two minus 12 bytes.
            int bytes = 8 * initialCapacity;
            // Example: capacity 10 gives 80 bytes, rounded to 128 - 12 = 116, so 116 / 8 = 14
            // slots.
            int n = 12;
            for (int i = 4; i < 32; i++) {
                if (bytes <= (1 << i) - n) {
                    bytes = (1 << i) - n;
                    break;
                }
            }
            initialCapacity = bytes / 8;
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    public void append(long key, Long value) {
        // A key not above the last one would break the sort order, so put() places it instead.
        if ((size != 0) && (key <= keys[size - 1])) {
            this.put(key, (E) value);
            return;
        }
        // Compacting first may free enough room to avoid growing.
        if ((garbage) && (size >= keys.length)) {
            gc();
        }
        int pos = size;
        if (pos >= keys.length) {
            int n = 8;
            int m = 12;
            // Grows to fit pos + 1 with the same rounding. Example: pos 14 gives 120 bytes,
            // rounded to 244, so 30 slots.
            int bytes = (pos + 1) * n;
            for (int i = 4; i < 32; i++) {
                if (bytes <= (1 << i) - m) {
                    bytes = (1 << i) - m;
                    break;
                }
            }
            n = bytes / 8;
            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }

    /**
     * Removes all key-value mappings from this LongSparseMap.
     */
    public void clear() {
        // Nulls the values so they can be collected; keys past size are ignored, so they are left
        // as they are.
        int n = size;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        size = 0;
        garbage = false;
    }

    @Override
    public LongSparseMap<E> clone() {
        try {
            LongSparseMap<E> clone = (LongSparseMap<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    /**
     * Moves live entries to the front in order and nulls the vacated value slots.
     */
    public void gc() {
        int n = size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        size = o;
    }

    /**
     * Gets the value mapped from the specified key, or the specified value if no such mapping has been made.
     */
    public Object get(long key, Long valueIfKeyNotFound) {
        // A negative result means not found, and its complement is the insertion point.
        int i = ShareCallbackHolder.binarySearch(keys, size, key);

        // A DELETED slot counts as absent.
        if ((i < 0) || (values[i] == DELETED)) {
            return valueIfKeyNotFound;
        } else {
            return values[i];
        }
    }

    /**
     * Returns the key from the indexed mapping.
     */
    public long keyAt(int index) {
        // Compacting first makes the index count only live entries.
        if (garbage) {
            gc();
        }

        return (long) keys[index];
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there was one.
     */
    public void put(long key, E value) {
        int i = ShareCallbackHolder.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i;

            // Reusing a deleted slot at the insertion point keeps the keys sorted, since the key
            // falls between its neighbours.
            if ((i < size) && (values[i] == DELETED)) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compaction runs only when the arrays are full, and it moves indexes.
            if ((garbage) && (size >= keys.length)) {
                gc();

                // Search again because indices may have changed.
                i = ~ShareCallbackHolder.binarySearch(keys, size, key);
            }

            int n = size;
            if (n >= keys.length) {
                int bytes = (n + 1) * 8;
                for (int i2 = 4; i2 < 32; i2++) {
                    if (bytes <= (1 << i2) - 12) {
                        bytes = (1 << i2) - 12;
                        break;
                    }
                }
                int m = bytes / 8;

                long[] nkeys = new long[m];
                Object[] nvalues = new Object[m];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one to open slot i.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void delete(long key) {
        int i = ShareCallbackHolder.binarySearch(keys, size, key);

        // A missing or already deleted key is ignored. Marking the slot keeps delete at O(lg N).
        if ((i >= 0) && (values[i] != DELETED)) {
            values[i] = DELETED;
            garbage = true;
        }
    }

    /**
     * Returns the number of key-value mappings that this LongSparseMap currently stores.
     */
    public int size() {
        if (garbage) {
            gc();
        }
        return size;
    }

    /**
     * Returns the value from the indexed mapping.
     */
    public E valueAt(int index) {
        if (garbage) {
            gc();
        }

        return (E) values[index];
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }

        // size() above has already compacted, so size counts only live entries.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            E value = valueAt(i);
            // Prevents endless recursion when the map contains itself.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
