/*
 * Stream subscriber interface that redeclares onSubscribe with a StreamSubscription and adds
 * nothing else.
 */
package unnamed;

public interface SubscriberObserver<T> extends StreamSubscriber<T> {
    @Override
    public void onSubscribe(StreamSubscription s);
}
