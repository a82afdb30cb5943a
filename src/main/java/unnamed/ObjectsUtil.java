/*
 * Static helpers: emptiness checks that count null as empty, null-tolerant equality, and date
 * formatting.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Null-safe checks, and dates as "yyyy.MM.dd".
 */
public final class ObjectsUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Each call builds its own formatter in the default time zone: 0 gives 1970.01.01 at UTC+8 but
     * 1969.12.31 at UTC-5.
     */
    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(timeMillis));
    }
}
