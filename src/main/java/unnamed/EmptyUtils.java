/*
 * Tells whether a value is null or holds nothing, for text, collections and maps; isNotEmpty is
 * its negation.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe empty checks for text, collections and maps.
 */
public final class EmptyUtils {

    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        } else if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        } else if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        } else if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Any other type, such as an array or a number, counts as not empty, so isEmpty(0) is
        // false.
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }
}
