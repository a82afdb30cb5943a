package unnamed;

import com.vallenix.android.ui.secondfloor.SecondFloorAppbarLayoutBehavior;

/**
 * Runs once a second-floor app bar has settled after the second floor was shown: the drag that
 * started it is over.
 */
public final class SecondFloorShownAction implements Runnable {
    public final SecondFloorAppbarLayoutBehavior behavior;

    public SecondFloorShownAction(SecondFloorAppbarLayoutBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void run() {
        behavior.dragged = false;
    }
}
