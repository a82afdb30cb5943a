/*
 * Observer with an extra tryOnNext that takes a value and returns a boolean result.
 */
package unnamed;

public interface TryOnNextObserver<T> extends SubscriberObserver<T> {
    boolean tryOnNext(T value);
}
