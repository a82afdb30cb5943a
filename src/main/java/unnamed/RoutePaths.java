package unnamed;

/**
 * Reads a route's pathRegex (RouteMeta.parsePath): each "{name}" segment stands there as one
 * "(...)" group, the others as literal text.
 */
public final class RoutePaths {
    private RoutePaths() {
    }

    public static boolean isRegexSegment(String segment) {
        return segment.startsWith("(") && segment.endsWith(")");
    }

    /** How closely a path names its pages: the number of its literal, non-empty segments. */
    public static int matchDegree(String pathRegex) {
        int degree = 0;
        for (String segment : pathRegex.split("/")) {
            if (!segment.isEmpty() && !isRegexSegment(segment)) {
                degree++;
            }
        }
        return degree;
    }
}
