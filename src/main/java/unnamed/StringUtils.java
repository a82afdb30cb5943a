package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.vallenix.android.router.model.RouteMeta;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Text and collection checks: empty means null or no characters (or no elements), blank means only
 * whitespace.
 */
public final class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
    }

    /** String.format, with no arguments leaving the format as it is. */
    public static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isEmptyList(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A collection (such as a row's rects) is empty when it is null or holds nothing; the text
     * overload stays the one that a plain null picks.
     */
    public static boolean isEmpty(Object collection) {
        return collection instanceof Collection ? ((Collection<?>) collection).isEmpty() : collection == null;
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return isEmptyList(collection);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmptyList(collection);
    }

    public static boolean isNotEmptyList(Collection<?> collection) {
        return !isEmptyList(collection);
    }

    public static boolean hasItems(Collection<?> collection) {
        return !isEmptyList(collection);
    }

    /**
     * Checks the route table against the one built the old way (debug only): every route of one must
     * be in the other with the same target. A difference is logged when quiet, thrown otherwise.
     */
    public static void compareRoutes(List<RouteMeta> routes, List<RouteMeta> legacyRoutes, boolean quiet) {
        Set<String> current = new HashSet<>();
        for (RouteMeta meta : routes) {
            current.add(meta.path + " -> " + meta.targetClass.getName());
        }
        Set<String> legacy = new HashSet<>();
        for (RouteMeta meta : legacyRoutes) {
            legacy.add(meta.path + " -> " + meta.targetClass.getName());
        }
        if (current.equals(legacy)) {
            return;
        }
        Set<String> missing = new HashSet<>(legacy);
        missing.removeAll(current);
        Set<String> extra = new HashSet<>(current);
        extra.removeAll(legacy);
        String message = "route tables differ: missing " + missing + ", extra " + extra;
        if (quiet) {
            Log.w("Router", message);
        } else {
            throw new IllegalStateException(message);
        }
    }

    /** Throws when two routes share a path (debug only). */
    public static void validateRoutes(List<RouteMeta> routes) {
        Set<String> paths = new HashSet<>();
        for (RouteMeta meta : routes) {
            if (!paths.add(meta.path)) {
                throw new IllegalStateException("duplicate route " + meta.path);
            }
        }
    }
}
