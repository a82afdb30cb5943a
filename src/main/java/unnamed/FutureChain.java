package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link ListenableFuture} that delegates to another future and can be chained with
 * transformations.
 *
 * @param <V> value of the future on success.
 */
@RequiresApi(21)
public class FutureChain<V> implements ListenableFuture<V> {
    /**
     * Set only through the no-arg constructor. It stays null when a delegate is wrapped, so
     * setFailure then returns false.
     */
    @Nullable
    public CallbackToFutureAdapter.Completer<V> completer;
    @NonNull
    public final ListenableFuture<V> delegate;

    public FutureChain(@NonNull ListenableFuture<V> delegate) {
        // Fails with NullPointerException on a null delegate, before the field is assigned.
        delegate.getClass();
        this.delegate = delegate;
    }

    public FutureChain() {
        delegate = CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<V>() {
            @Override
            public String attachCompleter(@NonNull CallbackToFutureAdapter.Completer<V> completer) {
                // attachCompleter may run only while completer is still null.
                Checks.check("The result can only set once!", FutureChain.this.completer == null);
                FutureChain.this.completer = completer;
                // The adapter uses this string to describe its future.
                return "FutureChain[" + FutureChain.this + "]";
            }
        });

    }

    @NonNull
    public static <V> FutureChain<V> from(@NonNull ListenableFuture<V> future) {
        // An existing FutureChain is returned as is, never wrapped a second time.
        return (future instanceof FutureChain)
                ? ((FutureChain<V>) future)
                : new FutureChain<>(future);
    }

    final boolean setFailure(@NonNull Throwable failure) {
        return completer != null ? completer.setException(failure) : false;
    }

    /**
     * Propagate the cancel to the delegate {@code future}.
     *
     * @param mayInterruptIfRunning If the future is cancelled, whether the future can be
     *                              interrupted when it is running.
     * @return boolean if the cancel is success.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancellation acts on the delegate. This object keeps no state of its own.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final void addListener(@NonNull Runnable listener, @NonNull Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Nullable
    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Nullable
    @Override
    public V get(long timeout, @NonNull TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    /**
     * Transform the result value of this future to another value.
     *
     * @param function function used to transform result.
     * @param executor where the function will execute.
     * @param <T>      transformed result type.
     * @return ListenableFuture that contains the transformed result.
     */
    @NonNull
    public final <T> FutureChain<T> transform(@NonNull Transformation<? super V, T> function,
                                              @NonNull Executor executor) {
        // transformingFuture is added as a listener of the delegate, so it runs on executor once
        // the delegate completes.
        TransformingFuture<V, T> transformingFuture = new TransformingFuture<>(function, this);
        addListener(transformingFuture, executor);
        return transformingFuture;

    }

}
