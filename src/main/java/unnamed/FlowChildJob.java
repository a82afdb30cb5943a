/*
 * Dispatched task that reports a ChildCancelledException as handled. Every other exception goes to
 * handleUnhandled, whose result is returned.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class FlowChildJob<T> extends DispatchedTask<T> {
    @Override
    public boolean handleException(Throwable exception) {
        return exception instanceof ChildCancelledException || handleUnhandled(exception);
    }

    public FlowChildJob(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
