/*
 * Appends elements into a chain of five-slot arrays that starts at head; each full chunk holds
 * four elements and uses its last slot as the link to the next chunk.
 */
package unnamed;

public final class ChunkedList<T> {
    private static final int BUFFER_SIZE = 5;
    public final Object[] head = new Object[BUFFER_SIZE];
    public Object[] tail = head;
    /**
     * Counts the used slots in the tail chunk only, from 0 to 4, and restarts at 1 when a new
     * chunk begins, so it is not the total count.
     */
    public int size = 0;

    public final void add(T element) {
        int i = size;
        // The last slot of a full chunk links to the next chunk.
        if (i == BUFFER_SIZE - 1) {
            Object[] temp = new Object[BUFFER_SIZE];
            tail[BUFFER_SIZE - 1] = temp;
            tail = temp;
            i = 0;
        }
        tail[i] = element;
        size = i + 1;
    }

    public interface ElementPredicate<T> extends Predicate<T> {
        @Override
        boolean test(T obj);
    }
}
