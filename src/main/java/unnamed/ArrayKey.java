/*
 * Keeps an array together with its component type and length. It reports equality with any other
 * array that ArrayChecks.isArrayOf accepts for that type and whose length and elements match.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayKey {
    public final Class componentType;
    public final int length;
    public final Object array;

    public ArrayKey(Class componentType, int length, Object array) {
        this.componentType = componentType;
        this.length = length;
        this.array = array;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!ArrayChecks.isArrayOf(componentType, obj)) {
            return false;
        }

        int otherArrayLen = Array.getLength(obj);
        if (otherArrayLen != length) {
            return false;
        }

        for (int i = 0; i < length; i++) {
            Object left = Array.get(array, i);
            Object right = Array.get(obj, i);

            // Elements match when identical or equal by the left one's equals; a null left only
            // matches a null right, so [null, 1] matches [null, 1] but not [1, 1].
            if (left != right && (left == null || !left.equals(right))) {
                return false;
            }
        }

        return true;
    }
}
