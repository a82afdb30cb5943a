/*
 * Completes a CallbackToFutureAdapter future with a null result when run, so posting this Runnable
 * finishes the future without a value.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterRunnable implements Runnable {
    public final Object completer;

    public CompleterRunnable(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void run() {
        ((CallbackToFutureAdapter.Completer) this.completer).set(null);
    }
}
