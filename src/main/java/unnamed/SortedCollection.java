/*
 * Comparable range that can also report whether it is empty or full.
 */
package unnamed;

public interface SortedCollection<T extends Comparable<? super T>> extends ComparableRange<T> {
    boolean isEmpty();
    boolean isFull();
}
