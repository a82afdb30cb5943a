/*
 * Runnable that passes a camera device's closed event to the delegate of a forwarder, so the call
 * can be handed to an executor or handler.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraClosedCallback implements Runnable {
    public final CameraStateCallbacks.Forwarder callback;
    public final CameraDevice device;

    @Override
    public final void run() {
        // The delegate is read when run executes, not at construction.
        callback.delegate.onClosed(device);
    }

    public CameraClosedCallback(CameraStateCallbacks.Forwarder callback, CameraDevice device) {
        this.callback = callback;
        this.device = device;
    }
}
