/*
 * Cancels the held Retrofit call of BaseRsp responses when invoked; the throwable argument is
 * never read.
 */
package com.vallenix.android.retrofit.extension

import com.vallenix.android.retrofit.data.BaseRsp
import retrofit2.Call

private class CoroutineAwaitCancelHandler6(
    private val thisAwait: Call<BaseRsp<Any>>
) : Function1<Throwable?, Unit> {
    override operator fun invoke(it: Throwable?) {
        thisAwait.cancel()
    }
}
