package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.ocr.base.PickAndCaptureView;

/**
 * The album button of the capture view: with storage granted it opens the system picker for one
 * image, whose result CaptureCallbacks hands on.
 */
public final class PickStoragePermissionCallback implements PermissionCallback {
    public final PickAndCaptureView view;

    public PickStoragePermissionCallback(PickAndCaptureView view) {
        this.view = view;
    }

    @Override
    public void onResult(boolean granted) {
        if (!granted) {
            ToastUtils.showShort("请在设置中开启存储权限");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        view.getResultLauncher().launch(intent, new CaptureCallbacks(view));
    }
}
