/*
 * Handles the camera permission outcome for the capture screen: when granted it runs the starter
 * it was given, else it toasts a prompt to turn the camera on in settings and finishes the
 * activity.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.ocr.base.CaptureActivity;

/** The capture screen's camera permission: granted starts the camera view, refused closes it. */
public final class PermissionResultCallback implements PermissionCallback {
    public final CaptureActivity activity;
    public final Runnable starter;

    public PermissionResultCallback(CaptureActivity activity, Runnable starter) {
        this.activity = activity;
        this.starter = starter;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            starter.run();
        } else {
            ToastUtils.showShort("请在设置中开启相机权限");
            activity.finish();
        }
    }
}
