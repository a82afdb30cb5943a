/*
 * When invoked, disposes whatever Disposable the shared reference holds at that moment, and does
 * nothing while it is null.
 */
package com.vallenix.android.retrofit.extension

import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

private class RxAwaitDisposeHandler3(
    private val disposable: Ref.ObjectRef<Disposable>
) : Function1<Throwable?, Unit> {
    override operator fun invoke(it: Throwable?) {
        disposable.element?.dispose()
    }
}
