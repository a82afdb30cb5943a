/*
 * Dialog button listener for an OCR activity's camera permission prompt: the negative button asks
 * for the camera permission again and the positive button closes the activity.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.DefaultAlertDialog;
import com.vallenix.android.module.ocr.base.AbsOcrActivity;

public final class CameraPermissionCallback implements DefaultAlertDialog.ButtonListener {
    public final AbsOcrActivity activity;

    public CameraPermissionCallback(AbsOcrActivity absOcrActivity) {
        this.activity = absOcrActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onExtraClick() {
    }

    @Override
    public final void onNegativeClick() {
        AbsOcrActivity absOcrActivity = this.activity;
        // A new requester is built per click, bound to the held activity, and the result goes to a
        // PermissionCallback built from that same activity.
        PermissionRequester permissionRequester = PermissionRequester.create(absOcrActivity);
        permissionRequester.addPermissionGroups("android.permission.CAMERA");
        permissionRequester.start(new PermissionCallback(absOcrActivity));
    }

    @Override
    public final void onPositiveClick() {
        // Closing the activity is the only action on a positive click.
        this.activity.finish();
    }
}
