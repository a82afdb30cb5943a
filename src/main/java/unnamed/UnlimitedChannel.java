/*
 * AbstractChannel subclass whose four overridden boolean checks k, l, v and w each return true
 * unconditionally. onUndeliveredElement is passed straight to the superclass.
 */
package unnamed;

import kotlinx.coroutines.channels.AbstractChannel;

/**
 * Channel whose buffer-state checks all report true.
 */
public final class UnlimitedChannel<E> extends AbstractChannel<E> {
    public UnlimitedChannel(final Bw<? super E, rj0> onUndeliveredElement) {super(onUndeliveredElement);}
    @Override
    public final boolean k() {
        return true;
    }

    @Override
    public final boolean l() {
        return true;
    }
    @Override
    public final boolean v() {
        return true;
    }
    @Override
    public final boolean w() {
        return true;
    }
}
