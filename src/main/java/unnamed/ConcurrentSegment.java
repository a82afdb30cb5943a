/*
 * Base for linked segments that keep cleaned slots and live pointers in one atomically updated
 * int. A segment counts as removed once all getSize slots are cleaned and no pointer remains,
 * unless it is the tail.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ConcurrentSegment<S extends ConcurrentSegment<S>> extends LinkedListNode<S> {

    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ConcurrentSegment.class, "cleanedAndPointers");
    // Cleaned slot count and pointer count packed together; pointers are counted in units of 65536.
    private volatile int cleanedAndPointers = 0;

    public ConcurrentSegment(long id, S prev) {
        super(prev);
        this.id = id;
        this.cleanedAndPointers = 0;
    }

    public final long id;

    public abstract int getSize();

    public final boolean tryIncPointers() {
        int current;
        do {
            current = cleanedAndPointers;
            // A removed segment refuses new pointers, so it is never revived; otherwise the CAS is
            // retried until exactly one pointer unit is added.
            if (current == getSize() && !isTail()) {
                return false;
            }
        } while (!cleanedAndPointersUpdater.compareAndSet(this, current, current + 65536));

        return true;
    }

    @Override
    public final boolean isRemoved() {
        return cleanedAndPointers == getSize() && !isTail();
    }

    public final boolean decPointers() {
        // True only for the release that leaves the segment removed, e.g. size 32, fully cleaned,
        // one pointer: 65568 minus 65536 gives 32.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == this.getSize() && !this.isTail();
    }
}
