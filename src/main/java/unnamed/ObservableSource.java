/*
 * Lets a StreamSubscriber subscribe to a source of T values.
 */
package unnamed;

public interface ObservableSource<T> {

    void subscribe(StreamSubscriber<? super T> observer);
}
