/*
 * A Runnable that, when run, reports the stored camera device as opened to the forwarder's
 * delegate, so the open callback can be posted and executed later.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class CameraOpenTask implements Runnable {
    public final CameraDeviceCallbacks.Forwarder callback;
    public final CameraDevice camera;

    public CameraOpenTask(CameraDeviceCallbacks.Forwarder forwarder, CameraDevice cameraDevice) {
        this.callback = forwarder;
        this.camera = cameraDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.delegate.onOpened(this.camera);
    }
}
