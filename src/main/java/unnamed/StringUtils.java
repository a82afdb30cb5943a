package unnamed;

import android.util.Log;

import com.vallenix.android.router.model.RouteMeta;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Text checks: empty means null or no characters, blank means only whitespace.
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
