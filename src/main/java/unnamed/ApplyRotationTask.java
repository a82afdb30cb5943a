package unnamed;

import android.graphics.RectF;

import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;

/** After a turn: the crop box again, on the turned picture. */
public final class ApplyRotationTask extends HighlightSetupTask {
    public ApplyRotationTask(CropImageView imageView, RotatableBitmap bitmap, RectF rect, CropBounds bounds) {
        super(imageView, bitmap, rect, bounds);
    }
}
