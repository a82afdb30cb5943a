/*
 * A single shared Observable that emits nothing and completes as soon as it is subscribed to; as a
 * scalar source, its call() yields null.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyCallableObservable extends ObservableBase<Object> implements ScalarValueSource<Object> {

    public static final EmptyCallableObservable INSTANCE = new EmptyCallableObservable();

    @Override
    public final Object call() {

        return null;
    }

    @Override
    public final void subscribeActual(ObserverBase<? super Object> observer) {

        // Calls onSubscribe and then onComplete on the observer, with no onNext in between.
        EmptyDisposable.complete(observer);
    }
}
