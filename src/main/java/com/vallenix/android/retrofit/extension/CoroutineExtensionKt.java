package com.vallenix.android.retrofit.extension;

import unnamed.ApiBodyCallback;
import unnamed.ApiCallback;
import unnamed.CancellableContinuation;
import unnamed.Call;
import unnamed.Continuation;
import unnamed.IntrinsicsKt;

public final class CoroutineExtensionKt {
    /**
     * Bridges Call to a suspend function. The return value is either the result or the suspension
     * marker, as the suspend convention requires.
     */
    public static Object await(Call call, Continuation continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation));
        // Cancellation is set up before the handler is registered and the call enqueued, so a
        // cancel during the request reaches the call.
        cancellableContinuation.initCancellability();
        // 协程取消时取消请求
        cancellableContinuation.invokeOnCancellation(new CoroutineExtentionKt$await$3$1(call));
        call.enqueue(new ApiCallback(cancellableContinuation, null));
        Object result = cancellableContinuation.getResult();
        return result;
    }

    /**
     * Same flow as await; only the callback that resumes the continuation differs.
     */
    public static Object awaitBody(Call call, Continuation continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.initCancellability();
        // 协程取消时取消请求
        cancellableContinuation.invokeOnCancellation(new CoroutineExtentionKt$awaitBody$3$1(call));
        call.enqueue(new ApiBodyCallback(cancellableContinuation, null));
        Object result = cancellableContinuation.getResult();
        return result;
    }
}
