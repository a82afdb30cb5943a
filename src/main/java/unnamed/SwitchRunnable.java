/*
 * Runs one deferred action chosen by id on a target object. Id 0 makes a toolbar call, id 1 makes
 * a call for each session in a set, id 2 hands off a pending item, and any other id sends a
 * state-change notification.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SwitchRunnable implements Runnable {
    public final int id;
    public final Object target;

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ((Toolbar) this.target).r();
                return;
            case 1:
                Set set = (LinkedHashSet) this.target;
                int mode = androidx.camera.camera2.internal.j$a.b;
                for (androidx.camera.camera2.internal.m session : (Set<androidx.camera.camera2.internal.m>) set) {
                    session.b().m(session);
                }
                return;
            case 2:
                androidx.camera.core.j analyzer = (androidx.camera.core.j) this.target;
                // Clearing q and taking p under the lock on o keeps this step in line with other
                // code that locks the same object. p is cleared before f runs, so it is passed on
                // only once.
                synchronized (analyzer.o) {
                    analyzer.q = null;
                    androidx.camera.core.m pending = analyzer.p;
                    if (pending != null) {
                        analyzer.p = null;
                        analyzer.f(pending);
                    }
                }
                return;
            default:
                ((CameraStateCallback) this.target).onStateChanged();
                return;
        }
    }

    public SwitchRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }
}
