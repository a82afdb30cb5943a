package unnamed;

import java.util.Iterator;

/**
 * An iterator that supports one-element lookahead while iterating.
 */
public interface PeekingIterator<E> extends Iterator<E> {
    /**
     * Returns the next element in the iteration, without advancing the iteration.
     */
    E peek();

    /** Returns the next element in the iteration and advances the iteration. */
    @Override
    E next();
}
