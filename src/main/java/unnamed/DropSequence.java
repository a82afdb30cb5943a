/*
 * Wraps a sequence so that iteration skips its first count values. The skipping is lazy: the
 * iterator discards them on its first hasNext or next call. Chained a(n) calls fold their counts
 * into one wrapper over the original sequence instead of nesting, unless the sum overflows.
 */
package unnamed;

import java.util.Iterator;

/**
 * A sequence that returns the values from the underlying [sequence] skipping the first [count] values.
 */

public final class DropSequence<T> implements B70<T>, mo<T> {
    public final B70<T> sequence;
    public final int count;

    public DropSequence(B70<? extends T> sequence, int count) {
        this.sequence = (B70<T>) sequence;
        this.count = count;
        // Negative counts are rejected at construction; zero is allowed and passes every value
        // through.
        if (!(count >= 0)) {
            String message = "count must be non-negative, but was " + count + "." ;
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Returns a sequence that skips {@code n} more values.
     */
    @Override
    public final B70<T> a(int n) {
        int newCount = this.count + n;
        // An overflowing sum wraps negative, for example Integer.MAX_VALUE plus 1. In that case
        // this wrapper is nested inside a new one, so both counts still apply.
        return newCount < 0 ? new DropSequence<T>(this, n) : new DropSequence<>(this.sequence, newCount);
    }


    @Override
    public final Iterator<T> iterator() {
        /**
         * An Iterator that skips the first [count] values of the underlying Iterator.
         */
        final class DropIterator implements Iterator<T>, NG {
            public final Iterator<T> iterator;
            /**
             * Values still to discard; it only decreases, stopping at 0 or when the source runs
             * out.
             */
            public int left;

            public DropIterator(DropSequence<T> dropSequence) {
                this.iterator = dropSequence.sequence.iterator();
                this.left = dropSequence.count;
            }

            @Override
            public final boolean hasNext() {
                // Pending values are discarded before answering, so a source shorter than count
                // reports no elements.
                while (this.left > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left--;
                }
                return this.iterator.hasNext();
            }

            @Override
            public final T next() {
                while (this.left > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left--;
                }
                // Once the source is exhausted, this call fails the same way the underlying
                // iterator's next does.
                return this.iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return (new DropIterator(this));
    }
}
