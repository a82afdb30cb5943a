package unnamed;

/**
 * String building shared by the log appenders and the file helpers.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static StringBuilder newBuilder(String start) {
        return builder(start);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
