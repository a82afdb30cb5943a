/*
 * Adapts an RxJava single-value observer to two optional Java consumers: a drawable goes to the
 * success consumer and a failure to the error consumer, and a null consumer drops that outcome.
 */
package com.vallenix.android.lib.dynamic.res.loader

import android.graphics.drawable.BitmapDrawable
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.function.Consumer

class DrawableObserver(private val errorConsumer: Consumer<Throwable>?,
                       private val drawableConsumer: Consumer<BitmapDrawable>?) : SingleObserver<BitmapDrawable> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(drawable: BitmapDrawable) {
        drawableConsumer?.accept(drawable)
    }

    override fun onError(e: Throwable) {
        errorConsumer?.accept(e)
    }
}
