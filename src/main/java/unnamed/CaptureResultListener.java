package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.CaptureView;

/**
 * Gets the picture the camera took and moves the capture screen on to cropping, turned as the
 * device was held.
 */
public final class CaptureResultListener {
    public final CaptureView view;
    public final CaptureView.CaptureListener listener;

    public CaptureResultListener(CaptureView view, CaptureView.CaptureListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void onCaptured(Bitmap bitmap) {
        int rotation = view.orientationListener != null ? view.orientationListener.orientation : 0;
        CaptureActivity.showCropView((CaptureActivity) Router.activityOf(view.getContext()), bitmap, rotation);
    }

    public void onFailed(Throwable error) {
        CoroutineLauncher.logError("capture failed", error);
        com.blankj.utilcode.util.ToastUtils.showShort("拍照失败");
    }
}
