/*
 * Handler node that can stand in for its parent job's state: it always reports active and has no
 * node list. dispose loops on the parent's state. If the state is this node, it compare-and-sets
 * it to the shared empty active state. If it is another incomplete state with a list, it calls
 * remove. In every other case it returns without change. getJob needs the job field set beforehand
 * and throws otherwise.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class JobNode extends CancelHandler implements Incomplete, DisposableHandle {
    public ParentJob job;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final NodeList getList() {
        return null;
    }

    @Override
    public final void dispose() {
        ParentJob parent = getJob();
        while (true) {
            Object state = parent.getState();
            if (state instanceof JobNode) {
                if (state != this) break;

                EmptyState empty = JobStates.EMPTY_ACTIVE;
                boolean updated;
                while (true) {
                    AtomicReferenceFieldUpdater updater = ParentJob.STATE_UPDATER;
                    if (updater.compareAndSet(parent, state, empty)) {
                        updated = true;
                        break;
                    }
                    // A failed CAS with the state unchanged retries at once; once the state has
                    // changed, the outer loop re-reads it and classifies it again.
                    if (updater.get(parent) != state) {
                        updated = false;
                        break;
                    }
                }
                if (updated) break;
            } else {
                if (state instanceof Incomplete) {
                    if (((Incomplete) state).getList() != null) remove();
                }
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.getHexAddress(this) + "[job@" + DebugStrings.getHexAddress(getJob()) + ']';
    }

    public final ParentJob getJob() {
        ParentJob job = this.job;
        if (job != null) {
            return job;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        throw null;
    }
}
