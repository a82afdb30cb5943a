/*
 * Cancels the held Retrofit call when invoked, whatever throwable, or null, it receives.
 */
package com.vallenix.android.retrofit.extension

import retrofit2.Call

private class CoroutineAwaitBodyCancelHandler6(
        private val thisAwaitBody: Call<Any>
) : Function1<Throwable?, Unit> {
    override operator fun invoke(it: Throwable?) {
        thisAwaitBody.cancel()
    }
}
