/*
 * Dispatched task that resumes a delegate continuation between calls to ThreadContextKt. The
 * constructor may store a (context, state) pair in a per-instance ThreadLocal; afterResume first
 * replays and clears any pair stored on the current thread, then resumes the delegate and, in a
 * finally block, passes the delegate's context and state back to ThreadContextKt.a unless an
 * instance returned by CoroutineContextKt.d reports no saved pair. restoreThreadContext is the
 * check-and-clear used for that decision.
 */
package unnamed;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class ThreadContextCoroutine<T> extends DispatchedTask<T> {
    public final ThreadLocal<Pair<CoroutineContext, Object>> threadStateToRecover;

    public ThreadContextCoroutine(Continuation<? super T> uCont, CoroutineContext context) {
        // The context handed up always holds an entry under the DefaultDispatcher.instance key: it
        // is added only when absent, so a context that already has one keeps it.
        super(uCont, context.get(DefaultDispatcher.instance) == null ? context.plus(DefaultDispatcher.instance) : context);

        // A fresh ThreadLocal per instance, so a stored pair is visible only on the thread that
        // stored it and only to this coroutine.
        ThreadLocal<Pair<CoroutineContext, Object>> threadContextPair = new ThreadLocal<>();
        this.threadStateToRecover = threadContextPair;
        CoroutineContext continuationContext;
        Object threadState;
        Pair<CoroutineContext, Object> saveState;
        // The pair is stored only when the continuation's interceptor is not a
        // CoroutineDispatcher, including when it has none; otherwise the ThreadLocal stays empty
        // and afterResume skips the replay.
        if (!(uCont.getContext().get(CoroutineContextKeys.Interceptor.key) instanceof CoroutineDispatcher)) {
            continuationContext = context;
            threadState = (Object) ThreadContextKt.c(continuationContext, null);
            ThreadContextKt.a(continuationContext, threadState);
            saveState = new Pair<>(continuationContext, threadState);
            threadContextPair.set(saveState);
        }
    }

    @Override
    public final void afterResume(Object result) {
        ThreadContextCoroutine savedState = null;
        Object threadState;
        CoroutineContext savedContext;

        ThreadLocal<Pair<CoroutineContext, Object>> stateToRecover = this.threadStateToRecover;
        // Clearing the pair after replaying it means a later resume on this thread does not replay
        // it again.
        Pair<CoroutineContext, Object> pair = stateToRecover.get();
        if (pair != null) {
            ThreadContextKt.a(pair.component1(), pair.component2());
            stateToRecover.set(null);
        }
        // The raw result is converted with ResultKt.toResult before being handed to resumeWith.
        Object state = ResultKt.toResult(result);
        Continuation<T> continuation = this.delegate;
        savedContext = continuation.getContext();
        threadState = (Object) ThreadContextKt.c(savedContext, null);
        // The state is compared by identity with the ThreadContextKt.a field; when they match,
        // savedState stays null and the finally block calls ThreadContextKt.a unconditionally.
        if (threadState != ThreadContextKt.a) {
            savedState = CoroutineContextKt.d(continuation, savedContext, threadState);
        }

        // The finally block runs even if resumeWith throws, so the context call after the resume
        // is not skipped on failure.
        try {
            continuation.resumeWith(state);
            final Unit instance = Unit.INSTANCE;
        } finally {
            ThreadContextCoroutine cont =  savedState;
            // Example: if d returned an instance whose ThreadLocal holds no pair,
            // restoreThreadContext returns false and the call is skipped; if it held a pair, the
            // pair is cleared and the call proceeds.
            if (cont == null || cont.restoreThreadContext()) {
                ThreadContextKt.a(savedContext, threadState);
            }
        }
    }

    /**
     * Check-and-clear on the current thread's entry: returns true once after a pair was stored,
     * then false until another is stored.
     */
    public final boolean restoreThreadContext() {

        ThreadLocal<Pair<CoroutineContext, Object>> threadState = this.threadStateToRecover;
        Pair<CoroutineContext, Object> saveState = (Pair<CoroutineContext, Object>) threadState.get();
        if (saveState == null) {
            return false;
        }
        threadState.set(null);
        return true;
    }
}
