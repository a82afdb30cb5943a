/*
 * Switches an InteropCameraControl between active and inactive, and does nothing when the
 * requested state equals the current one. Activating it runs a session update that was held back
 * while inactive, by posting the core's updateSession to the core's executor. Deactivating it
 * fails any outstanding completer with OperationCanceledException and drops it.
 */
package unnamed;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ActiveStateUpdater implements Runnable {
    public final InteropCameraControl owner;
    public final boolean active;

    public ActiveStateUpdater(InteropCameraControl owner, boolean active) {
        super();
        this.owner = owner;
        this.active = active;
    }

    @Override
    public final void run() {
        InteropCameraControl control = this.owner;
        boolean wasActive = control.active;
        boolean active = this.active;
        if (wasActive != active) {
            control.active = active;
            if (active) {
                // Apply the update that was deferred while the control was inactive.
                if (control.pendingUpdate) {
                    CameraControlCore core = control.controlCore;
                    Runnable runnable = core::updateSession;
                    core.executor.execute(runnable);
                    // Cleared once the update is queued, so a later activation does not queue the
                    // same update again.
                    control.pendingUpdate = false;
                }
            } else {
                CallbackToFutureAdapter.Completer<Void> completer = control.completer;
                if (completer != null) {
                    completer.setException(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                    control.completer = null;
                }
            }
        }
    }
}
