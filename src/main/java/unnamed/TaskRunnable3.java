/*
 * Runnable whose kind picks one deferred action on two captured objects. Kind 0 hands a
 * CameraCaptureSession to a ready listener. Kind 1 calls a() on the first q, and on the second
 * only when it is not null. Any kind other than 0, 1 or 2 starts a scale animation on a
 * ShareDialog image view.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.widget.ImageView;

public final class TaskRunnable3 implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                ((CameraSessionFactory.SessionReadyListener) obj2).listener.onReady((CameraCaptureSession) obj);
                return;
            case 1:
                androidx.camera.core.i.c unused = androidx.camera.core.i.p;
                ((androidx.camera.core.q) obj2).a();
                androidx.camera.core.q imageResource = (androidx.camera.core.q) obj;
                // The second object may be absent, so only the first is released unconditionally.
                if (imageResource != null) {
                    imageResource.a();
                    return;
                }
                return;
            case 2:
                ((GeneralUtils) obj2).getClass();
                throw null;
            default:
                ShareDialog shareDialog = (ShareDialog) obj2;
                ImageView imageView = (ImageView) obj;
                int animationDurationInMillis = ShareDialog.DEFAULT_MODE;
                shareDialog.getClass();
                // Passes 1.2f, 0.8f and 150L to animateScale, with a kind-2 ZoomCallback bound to
                // the same dialog and image view to handle what follows.
                ShareDialog.animateScale(imageView, 1.2f, 0.8f, 150L, new ZoomCallback(2, shareDialog, imageView));
                return;
        }
    }

    public TaskRunnable3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
