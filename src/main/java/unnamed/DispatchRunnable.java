/*
 * Performs one of three deferred actions chosen by the which selector: 0 removes a CaptureCamera
 * from a SessionState's completion and in-flight collections, 1 hands a SurfaceRequest to a
 * request handler, and any other value adds a callback to a Host. Target and argument are untyped,
 * so each case casts them and the caller must pair the selector with matching objects.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;

public final class DispatchRunnable implements Runnable {
    public final Object target;

    public final int which;

    public final Object argument;

    public DispatchRunnable(int which, Object target, Object argument) {
        this.which = which;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int which = this.which;
        Object argument = this.argument;
        Object target = this.target;
        switch (which) {
            case 0:
                SessionState sessionState = (SessionState) target;
                CaptureCamera captureCamera = (CaptureCamera) argument;
                SessionState.Listeners listeners = sessionState.listeners;
                // Removes the camera from both collections, so it is dropped whichever of the two
                // still holds it.
                listeners.completions.remove(captureCamera);
                listeners.inFlight.remove(captureCamera);
                return;
            case 1:
                androidx.camera.core.o.d requestHandler = (androidx.camera.core.o.d) target;
                SurfaceRequest surfaceRequest = (SurfaceRequest) argument;
                androidx.camera.core.o.c defaults = androidx.camera.core.o.r;
                requestHandler.a(surfaceRequest);

                return;
            default:
                // Any selector other than 0 or 1 lands here, so an unexpected value is treated as
                // a Host registration and fails with ClassCastException if the objects do not
                // match.
                Host host = (Host) target;
                Host.Callback callback = (Host.Callback) argument;
                host.callbacks.add(callback);
                return;
        }
    }
}
