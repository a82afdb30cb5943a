/*
 * Walks an array from index 0 upward with a public cursor, returning each element once, and
 * refuses removal because the iterator is read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only iterator over the elements of an array.
 */
public final class ArrayIterator<T> implements Iterator<T>, KMappedMarker {
    public final T[] array;

    public int position;

    public ArrayIterator(T[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return position < array.length;
    }

    @Override
    public final T next() {
        try {
            // Post-increment advances the cursor before the out-of-range read fails, so the catch
            // steps it back; hasNext then stays false, and repeated calls keep failing at the same
            // index.
            return array[position++];
        } catch (ArrayIndexOutOfBoundsException e) {
            position--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
