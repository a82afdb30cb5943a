/*
 * Collection helpers where a null collection counts as empty.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe collection checks.
 */
public final class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // Arrays.asList returns a fixed-size list backed by the array: set works, but add and
        // remove throw UnsupportedOperationException.
        return Arrays.asList(items);
    }
}
