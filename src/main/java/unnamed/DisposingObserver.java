package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Passes success and errors downstream. onSubscribe stores the disposable in the shared reference
 * and is not forwarded.
 */
public final class DisposingObserver<T> implements W90<T> {
    public final W90<? super T> downstream;

    public final AtomicReference<Zm> disposable;


    public DisposingObserver(W90 downstream, AtomicReference disposable) {
        this.disposable = disposable;
        this.downstream = downstream;
    }


    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }


    @Override
    public void onSubscribe(Zm disposable) {
        // replace swaps in the new disposable without disposing the previous one.
        DisposableHelper.replace(this.disposable, disposable);
    }


    @Override
    public void onSuccess(T obj) {
        this.downstream.onSuccess(obj);
    }
}
