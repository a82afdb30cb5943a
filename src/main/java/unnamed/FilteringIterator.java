package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator<T> implements Iterator<T>, KMappedMarker {
    public final Iterator<T> iterator;
    /**
     * -1 means the next item is not yet computed, 0 means the source is exhausted, and 1 means
     * nextItem holds a kept element.
     */
    public int state = -1;
    public T nextItem;
    public final FilteringIterable<T> owner;

    public FilteringIterator(FilteringIterable<T> owner) {
        this.owner = owner;
        this.iterator = owner.source.iterator();
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            computeNext();
        }
        return state == 1;
    }

    @Override
    public T next() {
        if (state == -1) {
            computeNext();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        // Clearing nextItem drops the reference to the returned element. Resetting state to -1
        // makes the next call search again.
        T result = nextItem;
        nextItem = null;
        state = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Pulls from the source only up to the first kept element, so filtering stays lazy. Sets state
     * 0 once the source runs out.
     */
    public void computeNext() {
        while (iterator.hasNext()) {
            T t = iterator.next();
            if ((Boolean) owner.predicate.invoke(t) == owner.negate) {
                nextItem = t;
                state = 1;
                return;
            }
        }
        state = 0;
    }
}
