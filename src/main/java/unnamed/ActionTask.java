/*
 * Runs one action on a stored target, chosen by kind. Kind 0 dispatches a CallbackHost.Callback,
 * kind 1 releases a Surface, and any other kind removes a FloatingView's view from its activity's
 * window manager.
 */
package unnamed;

import android.app.Activity;
import android.view.Surface;

public final class ActionTask implements Runnable {

    public final Object target;

    public final int kind;

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((CallbackHost.Callback) target).dispatch();
                return;
            case 1:
                ((Surface) target).release();
                return;
            default:
                FloatingView floatingView = (FloatingView) target;
                Activity activity = floatingView.activity;
                if (ActivityUtils.isUsable(activity) && floatingView.view != null) {
                    activity.getWindowManager().removeView(floatingView.view);
                    // Clearing the reference makes a repeat run do nothing, because the null check
                    // above then fails.
                    floatingView.view = null;
                    return;
                }
                return;
        }
    }

    public ActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
