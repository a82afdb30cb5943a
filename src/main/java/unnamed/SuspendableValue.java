package unnamed;

/**
 * A value that can be read directly via getValue or awaited through a continuation.
 */
public interface SuspendableValue<T> extends CancellableJob {
    T getValue();

    Object awaitValue(ValueContinuation<? super T> continuation);
}
