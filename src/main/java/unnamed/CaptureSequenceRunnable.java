/*
 * Holds the arguments of a capture-sequence-completed event (session, sequence id, frame number)
 * so the callback's listener receives them on whatever thread later runs this Runnable.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSequenceRunnable implements Runnable {

    public final CaptureSessionCallbacks.CaptureCallbacks callback;
    public final CameraCaptureSession session;
    public final int sequenceId;
    public final long frameNumber;

    public CaptureSequenceRunnable(CaptureSessionCallbacks.CaptureCallbacks captureCallbacks,
                            CameraCaptureSession cameraCaptureSession, int sequenceId, long frameNumber) {
        this.callback = captureCallbacks;
        this.session = cameraCaptureSession;
        this.sequenceId = sequenceId;
        this.frameNumber = frameNumber;
    }

    @Override
    public final void run() {
        // Passes the stored values in the same order as
        // CameraCaptureSession.CaptureCallback.onCaptureSequenceCompleted expects them.
        this.callback.listener.onCaptureSequenceCompleted(this.session, this.sequenceId,
                this.frameNumber);

    }
}
