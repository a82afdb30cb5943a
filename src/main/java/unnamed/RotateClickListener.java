/*
 * On a click, rotates the crop highlight rectangle together with the bitmap by 270 degrees. It
 * then reloads the crop image view with the rotated bitmap and queues the rest of the work as a
 * task posted to the crop view.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

import com.vallenix.android.module.ocr.base.CropView;
import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class RotateClickListener implements View.OnClickListener {
    public final CropView cropView;
    public final RotatableBitmap rotateBitmap;
    public final RectF highlightRect;
    public final CropBounds callback;

    public RotateClickListener(
        CropView cropView,
        RotatableBitmap rotateBitmap,
        RectF highlightRect,
        CropBounds callback) {
        this.cropView = cropView;
        this.rotateBitmap = rotateBitmap;
        this.highlightRect = highlightRect;
        this.callback = callback;
    }

    public void onClick(View v) {
        CommonUtils.rotateHighlightRect(rotateBitmap, highlightRect, 270);
        CropImageView imageView = cropView.binding.cropImageView;
        // The existing highlight views are cleared before the bitmap is reset, so the posted task
        // starts with none.
        imageView.highlightViews.clear();
        imageView.setImageRotateBitmapResetBase(rotateBitmap, true);
        // Posting runs ApplyRotationTask later on the view's message queue, after this handler
        // returns. The task gets the same bitmap, rectangle and callback.
        cropView.post(new ApplyRotationTask(imageView, rotateBitmap, highlightRect, callback));
        // The click is reported to analytics last, after the rotation work is set up.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
