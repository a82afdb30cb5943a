package unnamed;

import com.vallenix.android.ui.secondfloor.SecondFloorAppbarLayoutBehavior;

/**
 * Runs once a second-floor app bar has settled back (kind 1): the drag that started it is over.
 */
public final class BehaviorAction implements Runnable {
    public final SecondFloorAppbarLayoutBehavior behavior;
    public final int kind;

    public BehaviorAction(SecondFloorAppbarLayoutBehavior behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public final void run() {
        behavior.dragged = false;
    }
}
