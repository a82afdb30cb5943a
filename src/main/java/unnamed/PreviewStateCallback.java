/*
 * Detaches a preview state from its PreviewView and camera when invoked. The view's active-state
 * reference is cleared only if it still holds this state, and in that case the stream is set to
 * IDLE. The state's pending future is then cancelled and dropped. Last, the state's callback entry
 * is removed from the camera's host under its lock, marked inactive, and a dispatch is queued on
 * the main thread.
 */
package unnamed;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class PreviewStateCallback implements androidx.camera.view.c.a {

    public final PreviewView$a listener;

    public final androidx.camera.view.a previewState;

    public final CameraInternal camera;

    public PreviewStateCallback(PreviewView$a listener, androidx.camera.view.a previewState, CameraInternal camera) {
        this.listener = listener;
        this.previewState = previewState;
        this.camera = camera;
    }

    public final void a() {
        PreviewView$a listener = this.listener;
        androidx.camera.view.a previewState = this.previewState;
        CameraInternal camera = this.camera;
        // This reference belongs to the enclosing view, and other threads may change it at the
        // same time.
        AtomicReference activeState = listener.this$0.f;
        boolean cleared;
        // Detach this state only if it is still the active one
        while (true) {
            if (activeState.compareAndSet(previewState, null)) {
                cleared = true;
                break;
            }
            // Reached only when the swap failed. If another object is now active, this state was
            // already replaced and is left alone; otherwise the swap is tried again.
            if (activeState.get() != previewState) {
                cleared = false;
                break;
            }
        }
        if (cleared) {
            // Only a state that was still active reports IDLE.
            previewState.a(PreviewView.StreamState.IDLE);
        }
        Future future = previewState.e;
        if (future != null) {
            // Passing false lets a running task finish without interruption. The field is then
            // cleared so the future is not kept.
            future.cancel(false);
            previewState.e = null;
        }
        Host host = camera.g();
        // The lookup and removal run under the host's callbacks lock.
        synchronized (host.callbacks) {
            Host.Pair entry = (Host.Pair) host.callbacks.remove(previewState);
            if (entry != null) {
                // The entry is marked inactive at once, while the DispatchRunnable runs later on
                // the main thread.
                entry.active.set(false);
                CommonUtils.mainThreadExecutor().execute(new DispatchRunnable(2, host, entry));
            }
        }
    }
}
