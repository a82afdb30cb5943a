/*
 * Appends a and then b to the caller's builder, which is changed, and returns all of its contents,
 * earlier text included.
 */
package unnamed;

public final class StringBuilderUtil {
    public static String appendAll(StringBuilder stringBuilder,
                                   String a,
                                   String b) {
        stringBuilder.append(a);
        stringBuilder.append(b);
        return stringBuilder.toString();
    }
}
