/*
 * Holds everything CropView.setBitmap needs so the call can be deferred until run executes. After
 * setting the bitmap, run makes the binding's crop view enabled and fully opaque again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.vallenix.android.module.ocr.base.CropView;
import com.vallenix.android.module.ocr.databinding.OcrCropViewBinding;

public final class CropBitmapUpdater implements Runnable {
    public final CropView cropView;
    public final Bitmap bitmap;
    public final RectF cropRect;
    public final CropBounds bounds;
    public final boolean animate;
    public final CropView.CropListener callback;

    @Override
    public final void run() {
        CropView view = this.cropView;
        Bitmap bitmap = this.bitmap;
        RectF rect = this.cropRect;
        CropBounds bounds = this.bounds;
        boolean animate = this.animate;
        CropView.CropListener callback = this.callback;
        view.setBitmap(bitmap, rect, bounds, animate, callback);
        OcrCropViewBinding binding = view.binding;
        binding.cropView.setEnabled(true);
        binding.cropView.setAlpha(1.0F);
    }

    /**
     * The parameter order differs from the field order: callback comes third and cropView fourth,
     * so callers must follow this constructor's order.
     */
    public CropBitmapUpdater(Bitmap bitmap, RectF cropRect, CropView.CropListener callback, CropView cropView, CropBounds bounds, boolean animate) {
        this.cropView = cropView;
        this.bitmap = bitmap;
        this.cropRect = cropRect;
        this.bounds = bounds;
        this.animate = animate;
        this.callback = callback;
    }

}
