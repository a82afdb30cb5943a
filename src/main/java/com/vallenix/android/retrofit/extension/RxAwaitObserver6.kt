/*
 * An observer of BaseRsp responses that keeps the subscription's Disposable in the inherited field
 * and treats empty data as a success holding null rather than as an error.
 */
package com.vallenix.android.retrofit.extension

import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseRspObserver
import io.reactivex.disposables.Disposable

class RxAwaitObserver6 : BaseRspObserver<Any>() {
    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onData(data: Any) {
        Result.success(data)
        throw NullPointerException()
    }

    override fun onEmptyData(tBaseRsp: BaseRsp<Any>) {
        Result.success(null)
        throw NullPointerException()
    }

    override fun handleError(code: Int, e: Throwable?) {
        // A null cause is replaced by a Throwable with a fixed message.
        Result.failure<Any>(e ?: Throwable("Unknown error"))
        throw NullPointerException()
    }
}
