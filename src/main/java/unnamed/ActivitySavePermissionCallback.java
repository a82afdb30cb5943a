/*
 * Handles the result of a storage-permission request for an image viewer. When permission is
 * granted, it passes the activity and file path to ImageSaver.downloadAndSave with a new
 * SaveResultConsumer. When it is denied, it only shows a toast.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.pickimage.ViewImagesActivity;

public final class ActivitySavePermissionCallback implements PermissionCallback {
    @Override
    public final void onResult(boolean isGranted) {
        ViewImagesActivity activity = this.activity;
        if (isGranted) {
            SaveResultConsumer consumer = new SaveResultConsumer();
            ImageSaver.downloadAndSave(activity, this.filePath, consumer);
        } else {
            // The toast asks the user to enable storage permission in settings and restart the
            // app.
            ToastUtils.showShort("请在设置中开启存储权限,并重启应用");
        }
    }

    /**
     * Cancelling does nothing: no save is started and no toast is shown.
     */
    @Override
    public final void onCancelled() {
    }

    public ActivitySavePermissionCallback(ViewImagesActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    public final ViewImagesActivity activity;
    public final String filePath;
}
