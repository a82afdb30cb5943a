/*
 * An RxJava Observer adapter for SaveCallback: each emitted File goes to accept, and an error
 * becomes a single accept(null).
 */
package unnamed;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Hands a save's file to its callback, or null when the save failed. */
public final class SaveObserver implements Observer<File> {
    public final SaveCallback callback;

    public SaveObserver(SaveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(File file) {
        callback.accept(file);
    }

    @Override
    public void onError(Throwable e) {
        // Logged first, since the callback receives only null and never the cause.
        AppLogger.logger.error("save image failed", e);
        callback.accept(null);
    }

    @Override
    public void onComplete() {
    }
}
