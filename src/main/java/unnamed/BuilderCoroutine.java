/*
 * Coroutine that turns a suspending function into a continuation when it is built, but runs it
 * only when startCoroutine is called. Starting resumes the intercepted continuation with Unit, and
 * any throwable is passed to LogUtils.reportError together with this coroutine.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

public final class BuilderCoroutine<T> extends AbstractCoroutine<T> {

    public final Continuation<Unit> continuation;

    public BuilderCoroutine(CoroutineContext coroutineContext, Function2<? super CoroutineScope2, ? super Continuation<? super T>, ?> function2) {
        super(coroutineContext, false);
        // The continuation is created here but not run. This coroutine is passed twice, in both
        // the second and third argument positions.
        this.continuation = CoroutineIntrinsics.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    final public void startCoroutine() {
        Continuation<Unit> continuation = this.continuation;
        try {
            Continuation<Unit> intercepted = CoroutineIntrinsics.intercepted(continuation);
            // Resuming with a successful Unit result runs the body from its beginning.
            CoroutineResultUtils.resumeWith(null, Result.constructor_impl(Unit.INSTANCE), intercepted);
        } catch (Throwable error) {
            LogUtils.reportError(error, this);
            throw null;
        }
    }
}
