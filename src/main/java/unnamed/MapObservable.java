/*
 * Applies mapper to every upstream item: subscribeActual subscribes source with a MapObserver
 * around the downstream observer, and that observer maps in onNext or, when fused, in poll.
 */
package unnamed;

public final class MapObservable<T, U> extends UpstreamObservable<T, U> {
    public final Mapper<? super T, ? extends U> mapper;

    public MapObservable(RxSource<T> source, Mapper<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super U> t) {
        source.subscribe(new MapObserver<>(t, mapper));
    }

    public static final class MapObserver<T, U> extends FuseableObserverBase<T, U> {


        public final Mapper<? super T, ? extends U> mapFunction;

        public MapObserver(Observer<? super U> actual, Mapper<? super T, ? extends U> mapFunction) {
            super(actual);
            this.mapFunction = mapFunction;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // A non-zero sourceMode means items are not mapped here: downstream receives null, and
            // the mapped values come out of poll instead.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            // Anything thrown by mapper or by the null check passes through
            // ErrorReporter.throwIfFatal; after that, upstream is disposed and the error goes to
            // onError.
            try {
                v = mapFunction.apply(t);
                ObjectChecks.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                ErrorReporter.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public U poll() throws Exception {
            T t = queue.poll();
            U v;
            // An empty queue gives null, and exceptions from mapper propagate to the caller of
            // poll.
            if (t != null) {
                v = mapFunction.apply(t);
                ObjectChecks.requireNonNull(v, "The mapper function returned a null value.");
            } else {
                v = null;
            }
            return v;
        }


        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }
    }
}
