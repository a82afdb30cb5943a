/*
 * Forwards repeating and burst capture requests to a wrapped camera capture session through the
 * executor-based session calls that exist from API 28. Each method returns the platform's result
 * unchanged.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.concurrent.Executor;

@RequiresApi(28)
public final class CameraCaptureSessionApi28Impl extends CameraCaptureSessionImplBase {
	public CameraCaptureSessionApi28Impl(@NonNull CameraCaptureSession cameraCaptureSession) {
		// Hands the session to the base class; the overrides below reach it through the inherited
		// session field.
		super(cameraCaptureSession, null);
	}

	@Override
	public final int setSingleRepeatingRequest(@NonNull CaptureRequest captureRequest, @NonNull Executor executor, @NonNull CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
		// Returns the sequence id from the platform call; the request keeps repeating until it is
		// stopped or replaced.
		return this.session.setSingleRepeatingRequest(captureRequest, executor, captureCallback);
	}

	@Override
	public final int captureBurst(@NonNull ArrayList list, @NonNull Executor executor, @NonNull androidx.camera.camera2.internal.h hVar) throws CameraAccessException {
		// The list becomes the burst unchanged, and hVar is passed as the capture callback
		// argument of captureBurstRequests.
		return this.session.captureBurstRequests(list, executor, hVar);
	}
}
