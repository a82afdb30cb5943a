/*
 * Wraps a continuation so that it carries a different coroutine context, while every resume goes
 * straight to the wrapped continuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame {

    public final CoroutineContext context;
    public final Continuation<T> delegate;

    public ContinuationWrapper(Continuation<? super T> continuation, CoroutineContext context) {
        this.delegate = (Continuation<T>) continuation;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        // Exposes the delegate as the caller frame when it is a stack frame, so stack walking
        // continues past this wrapper. The wrapper itself reports no stack trace element.
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
