package unnamed;

import java.util.Collection;

/**
 * Empty checks for text and collections.
 */
public final class StringUtils3 {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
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
}
