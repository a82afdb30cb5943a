package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class SubscriptionObserver<T> implements Observer<T>, Disposable {

    public final Observer<? super T> downstream;
    public final Action onDisposeAction;
    public final ThrowingConsumer<? super Disposable> onSubscribeConsumer;

    public Disposable upstream;

    public SubscriptionObserver(Observer<? super T> downstream,
                                ThrowingConsumer<? super Disposable> onSubscribeConsumer,
                                Action onDisposeAction) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onDisposeAction = onDisposeAction;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Observer<? super T> downstream = this.downstream;
        try {
            // If the consumer throws, the upstream is disposed, and downstream receives
            // onSubscribe with an empty disposable followed by onError, so it never sees this
            // wrapper.
            onSubscribeConsumer.accept(disposable);
        } catch (Throwable e) {
            ErrorReporter.report(e);
            disposable.dispose();
            upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(e, downstream);
            return;
        }
        // validate rejects a second subscription when upstream is already set: it disposes the new
        // disposable and reports the duplicate, and downstream is not subscribed again.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        Disposable upstream = this.upstream;
        if (upstream != DisposableHelper.DISPOSED) {
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        } else {
            // An error arriving after termination or disposal cannot go downstream, so it is
            // routed to ErrorHandler instead.
            ErrorHandler.handle(e);
        }
    }

    @Override
    public void onComplete() {
        Disposable upstream = this.upstream;
        if (upstream != DisposableHelper.DISPOSED) {
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        final Disposable upstream = this.upstream;
        if (upstream != DisposableHelper.DISPOSED) {
            // Marking DISPOSED first makes a later dispose call do nothing. A failing action is
            // reported, but the upstream is still disposed afterwards.
            this.upstream = DisposableHelper.DISPOSED;
            try {
                onDisposeAction.run();
            } catch (Throwable e) {
                ErrorReporter.report(e);
                ErrorHandler.handle(e);
            }
            upstream.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
