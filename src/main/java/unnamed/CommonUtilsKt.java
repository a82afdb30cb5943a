/*
 * Independent static helpers with no shared state: suppressed-exception chaining, ASCII-only case
 * changes, a comparator check for sorted collections, a class-hierarchy name search, an array
 * iterator factory and a one-or-many holder for list nodes.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.SortedSet;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class CommonUtilsKt {
    public static final void addSuppressedException(Throwable th, Throwable th2) {
        Checks.checkNotNullParameter(th, "<this>");
        Checks.checkNotNullParameter(th2, "exception");
        // Skips self-suppression, which Throwable.addSuppressed does not allow.
        if (th != th2) {
            ExceptionUtils.platform.addSuppressed(th, th2);
        }
    }

    public static final String capitalize(String str) {
        Checks.checkNotNullParameter(str, "<this>");
        String str2;
        int i = 0;
        if (str.length() == 0) {
            return str;
        }
        char charAt = str.charAt(0);
        // '{' follows 'z', so only ASCII a–z is raised: "abc" becomes "Abc", while "Abc" and "éa"
        // come back unchanged.
        if ('a' <= charAt && charAt < '{') {
            i = 1;
        }
        if (i != 0) {
            char upperCase = Character.toUpperCase(charAt);
            str2 = str.substring(1);
            Checks.checkNotNullExpression(str2, "this as java.lang.String).substring(startIndex)");
            str = upperCase + str2;
        }
        return str;
    }

    public static boolean hasSameOrdering(Iterable iterable, Comparator comparator) {
        // The getClass calls act as up-front null checks and throw NullPointerException for a null
        // argument.
        comparator.getClass();
        iterable.getClass();
        Comparator comparator2;
        // True only when the iterable's own ordering equals the given comparator; a SortedSet with
        // a null comparator counts as natural ordering, and any other iterable that is not a
        // SortedSetLike gives false.
        if (iterable instanceof SortedSet) {
            comparator2 = ((SortedSet) iterable).comparator();
            if (comparator2 == null) {
                comparator2 = Ordering.natural();
            }
        } else {
            if (!(iterable instanceof SortedSetLike)) {
                return false;
            }
            comparator2 = ((SortedSetLike) iterable).comparator();
        }
        return comparator.equals(comparator2);
    }

    public static final boolean hasNoGetter(PropertyModel x) {
        Checks.checkNotNullParameter(x, "<this>");
        return x.getGetter() == null;
    }

    public static final boolean isProcessCanceled(java.lang.Throwable th) {
        Class<?> cls = th.getClass();
        // Matching by canonical name lets any subclass match too; the walk ends with false once
        // getSuperclass returns null above Object.
        while (!Checks.areEqual(cls.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                return false;
            }
        }
        return true;
    }

    public static final ObjectArrayIterator asArrayWrapper(Object[] objArr) {
        Checks.checkNotNullParameter(objArr, "array");
        return new ObjectArrayIterator(objArr);
    }

    /**
     * Keeps zero, one or many nodes in a single Object: null becomes the node itself, an ArrayList
     * gets the node appended in place, and a lone item becomes a new list holding both. Callers
     * must store the returned value, since it is a new object in the first and third cases.
     */
    public static final Object addNodeToList(Object obj, LockFreeLinkedListNode node) {
        if (obj == null) {
            return node;
        } else if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(node);
        } else {
            ArrayList list = new ArrayList(4);
            list.add(obj);
            list.add(node);
            return list;
        }
        return obj;
    }

    public static final String toLowerCaseAscii(String str) {
        Checks.checkNotNullParameter(str, "<this>");
        StringBuilder sb = new StringBuilder(str.length());
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // '[' follows 'Z', so only ASCII A–Z change: "ÄB" becomes "Äb".
            if ((('A' <= charAt && charAt < '[') ? 1 : 0) != 0) {
                charAt = Character.toLowerCase(charAt);
            }
            sb.append(charAt);
        }
        String sb2 = sb.toString();
        Checks.checkNotNullExpression(sb2, "builder.toString()");
        return sb2;
    }

    public static boolean isFiniteDouble(double d) {
        // Infinity and NaN report exponent 1024, one above Double.MAX_EXPONENT, so every finite
        // value passes, including zero and subnormals at -1023.
        return Math.getExponent(d) <= 1023;
    }

    /**
     * Same A–Z test as toLowerCaseAscii; an index outside the string makes charAt throw
     * StringIndexOutOfBoundsException.
     */
    public static final boolean isUpperCaseAt(String str, int index) {
        char charAt = str.charAt(index);
        return 'A' <= charAt && charAt < '[';
    }
}
