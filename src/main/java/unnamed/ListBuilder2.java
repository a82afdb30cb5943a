/*
 * Accumulates elements into one ArrayList from single values and from arrays, collections,
 * iterables or iterators spread element by element, then copies them out with toArray. Calls can
 * be interleaved, and elements keep the order in which they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class ListBuilder2 {
    public final java.util.ArrayList<Object> arrayList;

    public ListBuilder2(int initialCapacity) {
        this.arrayList = new java.util.ArrayList<>(initialCapacity);
    }

    public final void spread(Object value) {
        // A null value is ignored entirely rather than stored; add, by contrast, stores a null
        // element.
        if (value == null) {
            return;
        }
        // Only reference arrays match Object[]; a primitive array such as int[] falls through to
        // the exception below.
        boolean isArray = value instanceof Object[];
        ArrayList<Object> list = this.arrayList;
        if (isArray) {
            Object[] array = (Object[]) value;
            if (array.length > 0) {
                // Growing once to the final size avoids repeated reallocation while the array
                // elements are copied in.
                list.ensureCapacity(list.size() + array.length);

                Collections.addAll(list, array);
            }
        } else if (value instanceof java.util.Collection) {
            list.addAll((Collection) value);
        } else if (value instanceof java.lang.Iterable) {
            for (Object element : (Iterable) value) {
                list.add(element);
            }
        } else if (value instanceof java.util.Iterator) {
            java.util.Iterator it = (Iterator) value;
            while (it.hasNext()) {
                list.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + value.getClass());
        }
    }

    public final void add(Object value) {
        this.arrayList.add(value);
    }

    public final int size() {
        return this.arrayList.size();
    }

    /**
     * Follows ArrayList.toArray(T[]): the given array is filled and returned if large enough,
     * otherwise a new array of its runtime type is returned.
     */
    public final Object[] toArray(Object[] array) {
        return this.arrayList.toArray(array);
    }
}
