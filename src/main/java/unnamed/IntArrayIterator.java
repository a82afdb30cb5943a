/*
 * Read-only iterator over an int array that wraps each element in a UIntValue, with index as its
 * position.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntArrayIterator implements Iterator, ReadOnlyIterator {
    public final int[] array;
    public int index;

    @Override
    public final Object next() {
        int i = index;
        int[] array_ = array;
        // Past the end it throws with the current index as message; for length 3 and index 3 the
        // message is "3".
        if (i >= array_.length) throw new NoSuchElementException(String.valueOf(index));
        // index advances only after the bounds check, so a failed next leaves it unchanged.
        index = i + 1;
        return new UIntValue(array_[i]);
    }

    @Override
    public final boolean hasNext() {
        return index < array.length;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public IntArrayIterator(int[] array) {
        Intrinsics.f(array, "array");
        this.array = array;
    }
}
