/*
 * When invoked, stores the completer it receives in the shared AtomicReference, where other
 * holders of that reference can reach it. It then returns a label built from the tag and "-status"
 * through StringBuilderUtils.concat.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class StatusCompleter implements CallbackToFutureAdapter.b {
    public final AtomicReference<CallbackToFutureAdapter.a> completer;
    public final String tag;

    public StatusCompleter(AtomicReference<CallbackToFutureAdapter.a> atomicReference, String str) {
        this.completer = atomicReference;
        this.tag = str;
    }

    @Override
    public final String b(CallbackToFutureAdapter.a completerValue) {
        this.completer.set(completerValue);
        return StringBuilderUtils.concat(new StringBuilder(), this.tag, "-status");
    }
}
