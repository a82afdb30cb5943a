/*
 * Runnable that runs one of four camera or UI tasks chosen by its type code. Code 0 handles a use
 * case going inactive on a camera, 1 reports an image processing failure, 2 hands a new
 * SurfaceRequest to a surface view implementation, and every other code starts a rotate animation
 * on a view. The two Objects are cast to each case's types.
 */
package unnamed;

import android.util.Size;
import android.view.View;
import android.view.animation.RotateAnimation;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.core.SurfaceRequest;

import com.vallenix.android.setting.base.welcome.WelcomeAudioAdapter;

public final class TaskRunnable2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public TaskRunnable2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                Camera2CameraImpl camera = (Camera2CameraImpl) first;
                String useCaseId = (String) second;
                camera.r("Use case " + useCaseId + " INACTIVE", null);
                camera.a.d(useCaseId);
                camera.I();
                return;
            case 1:
                androidx.camera.core.p.e imageCallback = (androidx.camera.core.p.e) first;
                Exception exception = (Exception) second;
                String message = exception.getMessage();
                Throwable cause = exception.getCause();
                androidx.camera.core.k.g captureCallback = (androidx.camera.core.k.g) ((ImagePickCallback) imageCallback).callback;
                Log2.error("ImageCapture", "Processing image failed! " + message);
                // The callback receives the fixed code 2 along with the exception's message and
                // its cause, either of which may be null.
                captureCallback.b(2, message, cause);
                return;
            case 2:
                androidx.camera.view.d implementation = (androidx.camera.view.d) first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) second;
                androidx.camera.view.d.a requestCallback = implementation.f;
                // Callback a() runs before the new request and its size are stored, so it acts on
                // the previous request's state.
                requestCallback.a();
                requestCallback.b = surfaceRequest;
                Size size = surfaceRequest.b;
                requestCallback.a = size;
                requestCallback.d = false;
                // When b() returns false, the holder is resized to the request's size. For
                // example, a 1280x720 request fixes the surface at 1280 by 720 and waits for a new
                // surface.
                if (!requestCallback.b()) {
                    Log2.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    requestCallback.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            default:
                View view = (View) first;
                RotateAnimation rotateAnimation = (RotateAnimation) second;
                int viewType = WelcomeAudioAdapter.AudioItemHolder.viewType;
                view.startAnimation(rotateAnimation);
                return;
        }
    }
}
