/*
 * Defers one capture-sequence-aborted notification: the session and sequence id are fixed at
 * construction, and run hands them to the camera2 callback wrapped inside the given callbacks
 * object.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureAbortCallback implements Runnable {
    public final CaptureSessionCompat.CaptureCallbacks callbacks;
    public final CameraCaptureSession session;
    public final int sequenceId;

    public CaptureAbortCallback(
        CaptureSessionCompat.CaptureCallbacks captureCallbacks,
        CameraCaptureSession session,
        int sequenceId) {
        this.callbacks = captureCallbacks;
        this.session = session;
        this.sequenceId = sequenceId;
    }

    @Override
    public final void run() {
        callbacks.wrappedCallback.onCaptureSequenceAborted(session, sequenceId);
    }
}
