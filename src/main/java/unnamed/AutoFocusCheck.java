/*
 * Checks each capture result for settled autofocus. When a result reports the expected AF mode and
 * SessionState.isSettled accepts it against startNanos, it completes the session's pending
 * completer once and clears it, so a waiting future resolves.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AutoFocusCheck implements SessionState.CaptureCheck {
    public final Camera2Session controller;
    public final int afMode;
    public final long startNanos;

    @Override
    public final boolean checkAfSettled(TotalCaptureResult totalCaptureResult) {
        Camera2Session session = this.controller;
        int afMode = this.afMode;
        long startNanos = this.startNanos;
        if (totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE) != afMode || !SessionState.isSettled(totalCaptureResult, startNanos)) {
            return false;
        }
        CallbackToFutureAdapter.Completer<Void> completer = session.completer;
        // A null completer means none is pending or an earlier match already completed it, so this
        // match still counts but resolves nothing again.
        if (completer == null) {
            return true;
        }
        completer.set(null);
        session.completer = null;
        return true;
    }

    public AutoFocusCheck(Camera2Session controller, int afMode, long startNanos) {
        this.controller = controller;
        this.afMode = afMode;
        this.startNanos = startNanos;
    }
}
