/*
 * Holds a completed result together with the callback to run if it is cancelled, and compares by
 * value on both fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {
    public final Function1<Throwable, Unit> onCancellation;
    public final Object result;

    public CompletedWithCancellation(Function1 onCancellation, Object result) {
        this.result = result;
        this.onCancellation = onCancellation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CompletedWithCancellation) && Intrinsics.areEqual(this.result, ((CompletedWithCancellation) obj).result) && Intrinsics.areEqual(this.onCancellation, ((CompletedWithCancellation) obj).onCancellation);
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // A null result hashes as 0. For example, a result hash of 2 and a callback hash of 5 give
        // 5 + 2 * 31 = 67. The callback is dereferenced without a check, so it must be non-null.
        return this.onCancellation.hashCode() + ((result == null ? 0 : result.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
    }
}
