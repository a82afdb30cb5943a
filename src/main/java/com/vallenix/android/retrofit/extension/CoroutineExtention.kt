package com.vallenix.android.retrofit.extension

import com.vallenix.android.retrofit.data.BaseRsp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Call

/**
 * Suspends until the call answers and returns the data of a successful BaseRsp; a failed reply,
 * a success without data, an HTTP error or a network error is thrown. Cancelling the coroutine
 * cancels the call. The work is done by CoroutineExtensionKt.await.
 */
suspend fun <T> Call<out BaseRsp<T>?>.await(): T =
    suspendCoroutineUninterceptedOrReturn<T> { CoroutineExtensionKt.await(this, it) }

/**
 * Like await, for replies that are not wrapped in BaseRsp: returns the body itself.
 */
suspend fun <T> Call<T>.awaitBody(): T =
    suspendCoroutineUninterceptedOrReturn<T> { CoroutineExtensionKt.awaitBody(this, it) }
