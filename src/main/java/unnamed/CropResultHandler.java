/*
 * A Kotlin one-argument callback that receives a RectF crop rectangle. It posts a
 * CropBitmapUpdater to the crop view, passing along the bitmap, bounds, keep-ratio flag and
 * listener captured at construction. It returns Unit.INSTANCE to meet the Function1 contract.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.vallenix.android.module.ocr.base.CropView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CropResultHandler implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        Bitmap bitmap = this.bitmap;
        CropBounds cropBounds = this.cropBounds;
        boolean keepRatio = this.keepRatio;
        CropView.CropListener callback = this.callback;
        // The argument must be a RectF; any other type fails with ClassCastException.
        RectF rect = (RectF)p0;
        CropView view = this.cropView;
        // Posting defers the bitmap update to the view's UI thread instead of running it on the
        // caller's thread.
        view.post(
            new CropBitmapUpdater(bitmap, rect, callback, view,
                cropBounds, keepRatio)
        );
        return Unit.INSTANCE;
    }

    public CropResultHandler(CropView cropView, Bitmap bitmap, CropBounds cropBounds, boolean keepRatio, CropView.CropListener callback) {
        this.cropView = cropView;
        this.bitmap = bitmap;
        this.cropBounds = cropBounds;
        this.keepRatio = keepRatio;
        this.callback = callback;
    }
    public final CropView cropView;
    public final Bitmap bitmap;
    public final CropBounds cropBounds;
    public final boolean keepRatio;
    public final CropView.CropListener callback;
}
