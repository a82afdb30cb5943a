/*
 * A Runnable that holds a camera ProcessingCaptureSession; when run, it iterates the session's e
 * field and calls b() on each DeferrableSurface in iteration order.
 */
package unnamed;

import androidx.camera.camera2.internal.ProcessingCaptureSession;
import androidx.camera.core.impl.DeferrableSurface;

public final class SurfaceReleaseTask implements Runnable {

    public final ProcessingCaptureSession session;

    public SurfaceReleaseTask(ProcessingCaptureSession processingCaptureSession) {

        this.session = processingCaptureSession;
    }

    @Override
    public final void run() {

        for (DeferrableSurface surface : session.e) {
            surface.b();
        }
    }

}
