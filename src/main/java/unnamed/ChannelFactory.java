package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public interface ChannelFactory<T> extends ht<T> {
    /**
     * The only added method: takes a coroutine context, an int and a BufferOverflow policy, and
     * returns an ht.
     */
    ht<T> buffered(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow);

}
