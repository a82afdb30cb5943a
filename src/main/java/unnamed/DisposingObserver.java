/*
 * A SingleObserver that passes success and error straight to a downstream observer and puts the
 * upstream Disposable into a shared AtomicReference. DisposableHelper.replace swaps in the new
 * value without disposing the old one, so the holder of the reference can cancel the current
 * subscription.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposingObserver<T> implements SingleObserver<T> {
    public final SingleObserver<? super T> downstream;

    public final AtomicReference<Disposable> disposable;


    public DisposingObserver(SingleObserver downstream, AtomicReference disposable) {
        this.disposable = disposable;
        this.downstream = downstream;
    }


    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }


    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.replace(this.disposable, disposable);
    }


    @Override
    public void onSuccess(T obj) {
        this.downstream.onSuccess(obj);
    }
}
