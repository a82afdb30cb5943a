package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference that keeps the hash code of its referent.
 */
public final class HashedWeakReference<T> extends WeakReference<T> {
    public final int hash;

    public HashedWeakReference(T referent, ReferenceQueue<T> q) {
        super(referent, q);
        // The hash is captured now so it stays available after the referent is cleared. A null
        // referent gives 0.
        hash = referent != null ? referent.hashCode() : 0;
    }

}
