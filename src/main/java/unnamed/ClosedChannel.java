/*
 * Marks a closed channel inside its node list and stands in for both a waiting sender and a
 * waiting receiver after the close. Resume attempts succeed at once with a shared token, and
 * completion callbacks do nothing. Offer and poll return the node itself as their result, which
 * carries the close cause.
 */
package unnamed;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class ClosedChannel<E> extends ChannelNode implements ReceiveSlot<E> {
    public final Throwable cause;

    public ClosedChannel(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final void completeResumeReceive(E element) {
    }

    @Override
    public final void completeResumeSend() {
    }

    /**
     * A null cause means a plain close. In that case a new exception is built on every call rather
     * than cached.
     */
    public final Throwable getReceiveException() {
        Throwable cause = this.cause;
        return cause == null ? new ClosedReceiveChannelException("Channel was closed") : cause;
    }

    @Override
    public final Object getOfferResult() {
        return this;
    }

    @Override
    public final Object getPollResult() {
        return this;
    }

    @Override
    public final String toString() {
        return "Closed@" + Debug.hexAddress(this) + "[" + this.cause + ']';
    }

    @Override
    public final void resumeSendClosed(ClosedChannel<?> closedChannel) {
    }

    @Override
    public final BracketedString tryResumeSend(LockFreeLinkedListNode.c prepareOp) {
        BracketedString bracketedString = GeneralUtils.resumeToken;
        if (prepareOp != null) {
            prepareOp.d();
        }
        return bracketedString;
    }

    @Override
    public final BracketedString tryResumeReceive(Object element) {
        return GeneralUtils.resumeToken;
    }
}
