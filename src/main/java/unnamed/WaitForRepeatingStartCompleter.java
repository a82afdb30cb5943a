/*
 * Resolver that stores a future's completer on a RepeatingRequestStartWaiter.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class WaitForRepeatingStartCompleter implements CallbackToFutureAdapter.Resolver {
    public final RepeatingRequestStartWaiter waiter;

    public WaitForRepeatingStartCompleter(
        RepeatingRequestStartWaiter waitForRepeatingRequestStartForTakePictureAsyncWorker) {
        this.waiter = waitForRepeatingRequestStartForTakePictureAsyncWorker;
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        RepeatingRequestStartWaiter startWaiter = this.waiter;
        // CallbackToFutureAdapter calls this when it creates the future. The returned string only
        // serves as a debug label for that future.
        startWaiter.completer = completer;
        return "WaitForRepeatingRequestStart[" + startWaiter + "]";
    }
}
