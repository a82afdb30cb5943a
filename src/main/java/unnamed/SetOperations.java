/*
 * Builds a new LinkedHashSet holding a set plus extra elements, leaving the input untouched. The
 * set's own elements come first in its iteration order and duplicates collapse.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOperations extends SetsBase {

    public static final LinkedHashSet plus(Set set, Iterable elements) {
        Intrinsics.f(set, "<this>");
        Intrinsics.f(elements, "elements");
        Number size;
        int optimalCapacity;
        // Capacity is presized to the summed sizes when the size of elements is known, e.g. 3 plus
        // 4 gives 7, and to twice the set's size otherwise.
        if (elements instanceof Collection) {
            size = ((Collection) elements).size();
        } else {
            size = null;
        }

        if (size != null) {
            optimalCapacity = set.size() + size.intValue();
        } else {
            optimalCapacity = set.size() * 2;
        }

        LinkedHashSet result = new LinkedHashSet(GeneralUtils.hashCapacityFor(optimalCapacity));
        result.addAll((Collection) set);
        CollectionUtils.addAll(elements, (Collection) result);
        return result;
    }

    public static final LinkedHashSet plus(Set set, Object element) {
        Intrinsics.f(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(GeneralUtils.hashCapacityFor(set.size() + 1));
        result.addAll((Collection) set);
        result.add(element);
        return result;
    }
}
