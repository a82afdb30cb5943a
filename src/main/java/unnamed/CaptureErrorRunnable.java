/*
 * Runnable built from a CaptureCallback and an ImageCaptureException; its constructor keeps
 * neither argument as state.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

public final class CaptureErrorRunnable implements Runnable {

    public CaptureErrorRunnable(CaptureCallback callback, ImageCaptureException imageCaptureException) {
    }

    @Override
    public final void run() {
        throw null;
    }
}
