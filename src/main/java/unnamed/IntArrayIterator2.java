/*
 * Walks an int array from index 0 to its end without boxing, keeping the cursor in position.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class IntArrayIterator2 extends IntIterator {

    public final int[] values;
    public int position;

    public IntArrayIterator2(int[] values) {
        this.values = values;
    }

    @Override
    final public boolean hasNext() {
        return position < values.length;
    }

    @Override
    final public int nextInt() {
        try {
            // The post-increment reads the current slot and then advances the cursor.
            return values[position++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Past the end, the cursor is moved back so it stays at the array length, and the
            // error becomes the NoSuchElementException that the iterator contract requires.
            position--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
