package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface ChannelFactory<T> extends Flow<T> {
    /**
     * The only added method: takes a coroutine context, an int and a BufferOverflow policy, and
     * returns a Flow.
     */
    Flow<T> buffered(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow);

}
