/*
 * Channel flow operator that sends the upstream flow straight into a collector, while
 * ChannelFlowOperator supplies the buffering and context handling set by capacity, overflow policy
 * and context. When settings are fused, create rebuilds the operator around the same upstream.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectingChannelFlow<T> extends ChannelFlowOperator<T, T> {
    public CollectingChannelFlow(Flow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final ChannelFlow<T> create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new CollectingChannelFlow<>(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object flowCollect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        Object result = flow.collect(collector, continuation);
        // Hands the suspension marker back so the caller resumes later; any other result means
        // collection finished synchronously, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
