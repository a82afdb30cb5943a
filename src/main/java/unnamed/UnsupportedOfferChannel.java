/*
 * Base for queue types whose offer always throws UnsupportedOperationException.
 */
package unnamed;

public abstract class UnsupportedOfferChannel<E> implements OfferQueue<E> {

    @Override
    public final boolean offer(E element) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
