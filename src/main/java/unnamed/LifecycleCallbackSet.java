/*
 * Fans three lifecycle callbacks out to a set of Target observers. The set holds its targets
 * through weak keys, so a target that is no longer referenced elsewhere drops out without being
 * removed.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleCallbackSet implements LifecycleListener {
    public final Set<Target<?>> observers = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void f() {
        // The loop walks the snapshot returned by Util.getSnapshot instead of the live set.
        Iterator it = Util.getSnapshot(observers).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).f();
        }
    }

    @Override
    public final void i() {
        Iterator it = Util.getSnapshot(observers).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).i();
        }
    }

    @Override
    public final void onStart() {
        Iterator it = Util.getSnapshot(observers).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStart();
        }
    }
}
