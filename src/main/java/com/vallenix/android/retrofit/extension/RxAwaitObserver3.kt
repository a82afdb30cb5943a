/*
 * An observer of BaseRsp responses that keeps the subscription's Disposable in the inherited
 * field. It turns a response with empty data into an error, passing code -1 and an
 * ApiRspContentException to handleError.
 */
package com.vallenix.android.retrofit.extension

import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.exception.ApiRspContentException
import com.vallenix.android.retrofit.observer.BaseRspObserver
import io.reactivex.disposables.Disposable

class RxAwaitObserver3 : BaseRspObserver<Any>() {
    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onData(data: Any) {
        Result.success(data)
        throw NullPointerException()
    }

    override fun onEmptyData(tBaseRsp: BaseRsp<Any>) {
        handleError(-1, ApiRspContentException(msg = "返回数据错误"))
    }

    override fun handleError(code: Int, e: Throwable?) {
        // A null throwable is replaced by a Throwable with a fixed message, so the failure Result
        // has a cause.
        Result.failure<Any>(e ?: Throwable("Unknown error"))
        throw NullPointerException()
    }
}
