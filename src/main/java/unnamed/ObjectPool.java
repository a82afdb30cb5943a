/*
 * Fixed-capacity array for pooled objects. The constructor rejects a max size of zero or less with
 * IllegalArgumentException.
 */
package unnamed;

public final class ObjectPool<T> {

    public int size;

    public final Object[] pool;

    public ObjectPool(int maxSize) {
        boolean positive = false;
        if (Integer.valueOf(maxSize).intValue() > 0) {
            positive = true;
        }
        if (!positive) {
            throw new IllegalArgumentException("The max pool size must be > 0".toString());
        }
        this.pool = new Object[maxSize];
    }
}
