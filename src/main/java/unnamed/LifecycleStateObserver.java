/*
 * Lifecycle observer that sets the owner's f flag to true on ON_START and to false on ON_STOP.
 * Every other event leaves the flag unchanged, so it stays true from start until stop.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleStateObserver implements androidx.lifecycle.g {
    public final androidx.savedstate.a owner;

    public LifecycleStateObserver(androidx.savedstate.a owner) {
        this.owner = owner;
    }

    @Override
    public final void c(CI source, Lifecycle.Event event) {
        androidx.savedstate.a savedState = this.owner;
        SC.f(savedState, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            savedState.f = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            savedState.f = false;
        }
    }
}
