/*
 * Adapts a source written as loadModel to RxJava's SingleOnSubscribe.
 */
package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** A Single's source under the name loadModel. */
public interface SubscribeAction extends SingleOnSubscribe<Object> {
    void loadModel(SingleEmitter singleEmitter) throws Exception;

    @Override
    default void subscribe(SingleEmitter<Object> emitter) throws Exception {
        // Each subscriber's emitter goes straight to loadModel, and any exception it throws goes
        // on to RxJava.
        loadModel(emitter);
    }
}
