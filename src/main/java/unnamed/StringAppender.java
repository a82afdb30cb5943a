/*
 * Joins a string and an int as text, so ("n", 5) gives "n5".
 */
package unnamed;

public final class StringAppender {
    public static String concat(String a, int b) {
        return new StringBuilder(a)
                .append(b)
                .toString();
    }
}
