/*
 * Hands a future's completer to the given processor when the future is created, and returns a
 * fixed debug tag.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ImageReaderCloseResolver implements CallbackToFutureAdapter.Resolver {
    public final androidx.camera.core.p processor;

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        final androidx.camera.core.p processor = this.processor;
        // The write to k happens while the lock on processor.a is held.
        synchronized (processor.a) {
            processor.k = completer;
        }
        return "ProcessingImageReader-close";
    }

    public ImageReaderCloseResolver(androidx.camera.core.p processor) {
        this.processor = processor;
    }
}
