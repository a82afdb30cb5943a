/*
 * Keeps one SQL string and its typed arguments in parallel arrays indexed from 1, and reuses
 * instances through a static pool keyed by capacity. A caller gets an instance from obtain, binds
 * values through the setter methods, replays them onto another Zc0 with d, and then returns the
 * instance with recycle. close does nothing, so recycle is the only way back into the pool.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pooled query holding its SQL and bound arguments by index; the arguments are
 * replayed onto another {@link Zc0} by type.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class BindableQuery implements ad0, Zc0 {

    @VisibleForTesting
    public static final TreeMap<Integer, BindableQuery> pool;

    public volatile String sql;

    public final int[] types;

    @VisibleForTesting
    public final int capacity;
    @VisibleForTesting
    public int bindCount;

    @VisibleForTesting
    public final long[] longs;
    @VisibleForTesting
    public final double[] doubles;
    @VisibleForTesting
    public final String[] strings;
    @VisibleForTesting
    public final byte[][] blobs;

    static{
        pool = new TreeMap<>();
    }

    /**
     * Each array has capacity+1 slots because argument indices start at 1 and slot 0 is never
     * used; capacity 3 gives slots 0 to 3.
     */
    public BindableQuery(int capacity){
        this.capacity = capacity;
        int size = capacity+1;
        types = new int[size];
        longs = new long[size];
        doubles = new double[size];
        strings = new String[size];
        blobs = new byte[size][];
    }

    public static BindableQuery obtain(int bindCount, String query){
        TreeMap<Integer, BindableQuery> poolCopy = pool;
        synchronized (poolCopy) {
            // ceilingEntry picks the smallest pooled capacity that is at least bindCount. With
            // capacities 3 and 8 pooled, bindCount 5 takes the capacity-8 instance; bindCount 9
            // finds none, and a new instance is built below, outside the lock.
            Map.Entry<Integer, BindableQuery> it = poolCopy.ceilingEntry(bindCount);
            if (it != null) {
                poolCopy.remove(it.getKey());
                BindableQuery bindableQuery = it.getValue();
                bindableQuery.sql = query;
                bindableQuery.bindCount = bindCount;
                return bindableQuery;
            }
        }
        BindableQuery bindableQuery2 = new BindableQuery(bindCount);
        bindableQuery2.sql = query;
        bindableQuery2.bindCount = bindCount;
        return bindableQuery2;
    }

    @Override
    public String a() {
        return sql;
    }

    @Override
    public void B(int bindCount, byte[] blobValue) {
        // Type codes are 5 for blob, 3 for double, 2 for long, 4 for string and 1 for an argument
        // with no stored value; d switches on these same codes.
        types[bindCount] = 5;
        blobs[bindCount] = blobValue;
    }

    @Override
    public void J(double doubleValue, int bindCount) {
        types[bindCount] = 3;
        doubles[bindCount] = doubleValue;
    }

    @Override
    public void y(int bindCount, long longValue) {
        types[bindCount] = 2;
        longs[bindCount] = longValue;
    }

    @Override
    public void M(int bindCount) {
        types[bindCount] = 1;
    }

    @Override
    public void n(int bindCount, String stringValue) {
        types[bindCount] = 4;
        strings[bindCount] = stringValue;
    }

    @Override
    public void d(Zc0 program) {
        // Replays only indices 1 to bindCount. An index whose type is 0 matches no case and is
        // skipped.
        for (int index = 1; index <= bindCount; index++) {
            switch (this.types[index]) {
                case 1:
                    program.M(index);
                    break;
                case 2:
                    program.y(index, this.longs[index]);
                    break;
                case 3:
                    program.J(this.doubles[index], index);
                    break;
                case 4:
                    program.n(index, this.strings[index]);
                    break;
                case 5:
                    program.B(index, this.blobs[index]);
                    break;
            }
        }
    }

    @Override
    public void close() {
    }

    public final void recycle() {
        int excess;
        TreeMap<Integer, BindableQuery> poolCopy = pool;
        synchronized (poolCopy) {
            // The pool is keyed by capacity, so putting an instance whose capacity is already
            // pooled replaces the earlier instance.
            poolCopy.put(Integer.valueOf(this.capacity), this);
            // Trims only once the pool holds more than 15 entries, then drops the largest
            // capacities until 10 remain. At 16 entries, excess is 6 and six instances are
            // removed.
            if (poolCopy.size() > 15 && (excess = poolCopy.size() - 10) > 0) {
                Iterator<Integer> it = poolCopy.descendingKeySet().iterator();
                while (true) {
                    int excess2 = excess - 1;
                    if (excess <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    excess = excess2;
                }
            }
        }
    }
}
