/*
 * Suspends a Kotlin coroutine until a Retrofit Call finishes. Each method wraps the caller's
 * continuation in a cancellable one, registers a handler that cancels the call if the coroutine is
 * cancelled, enqueues the call with a callback that resumes the continuation, and returns
 * getResult. await resumes through ApiCallback and awaitBody through ApiBodyCallback, both sharing
 * SuspendListener.responseHandler.
 */
package com.vallenix.android.retrofit.extension;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import retrofit2.Call;
import unnamed.ApiBodyCallback;
import unnamed.ApiCallback;
import unnamed.SuspendListener;

public final class CoroutineExtensionKt {
    public static Object await(Call call, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // 协程取消时取消请求
        cancellableContinuation.invokeOnCancellation(new CoroutineAwaitCancelHandler3(call));
        call.enqueue(new ApiCallback(cancellableContinuation, SuspendListener.responseHandler));
        // Returns the suspended marker while the callback has not resumed yet; if it already
        // resumed, the result comes back at once.
        return cancellableContinuation.getResult();
    }

    public static Object awaitBody(Call call, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // 协程取消时取消请求
        cancellableContinuation.invokeOnCancellation(new CoroutineAwaitBodyCancelHandler3(call));
        call.enqueue(new ApiBodyCallback(cancellableContinuation, SuspendListener.responseHandler));
        return cancellableContinuation.getResult();
    }
}
