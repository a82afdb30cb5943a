/*
 * Static wrappers for two camera2 calls that need API 26: building an OutputConfiguration from a
 * size and a target class, and forwarding a capture-queue-empty event to a session state callback.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class CameraApi26Helper {
    @DoNotInline
    @NonNull
    public static <T> OutputConfiguration createOutputConfiguration(@NonNull Size size, @NonNull Class<T> cls) {
        // The caller's size and class pass straight into the platform constructor.
        return new OutputConfiguration(size, cls);
    }

    @DoNotInline
    public static void onCaptureQueueEmpty(@NonNull CameraCaptureSession.StateCallback stateCallback, @NonNull CameraCaptureSession session) {
        stateCallback.onCaptureQueueEmpty(session);
    }
}
