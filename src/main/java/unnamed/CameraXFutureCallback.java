/*
 * Bridges a result callback to a CallbackToFutureAdapter completer: success completes the future
 * with the held CameraX instance, and failure completes it with the thrown error.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraXFutureCallback implements ResultCallback {
	public final CallbackToFutureAdapter.Completer completer;
	public final CameraX camera;

	@Override
	public final void onSuccess(@Nullable Object result) {
		// The result value is ignored; the future always receives the held camera.
		Void value = (Void) result;
		this.completer.set(this.camera);
	}

	@Override
	public final void onFailure(@NonNull Throwable th) {
		this.completer.setException(th);
	}

	public CameraXFutureCallback(CameraX cameraX, CallbackToFutureAdapter.Completer completer) {
		this.completer = completer;
		this.camera = cameraX;
	}
}
