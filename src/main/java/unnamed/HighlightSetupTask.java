package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.base.ui.crop.HighlightView;

/**
 * Posted once the picture is set: puts one crop box (rect, in the shown picture's coordinates) on
 * the crop image view and gives it focus.
 */
public class HighlightSetupTask implements Runnable {
    public final CropImageView imageView;
    public final RotatableBitmap bitmap;
    public final RectF rect;
    public final CropBounds bounds;

    public HighlightSetupTask(CropImageView imageView, RotatableBitmap bitmap, RectF rect, CropBounds bounds) {
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.rect = rect;
        this.bounds = bounds;
    }

    @Override
    public void run() {
        HighlightView highlight = new HighlightView(imageView);
        highlight.setup(imageView.getUnrotatedMatrix(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                rect, bounds);
        highlight.focused = true;
        imageView.highlightViews.clear();
        imageView.highlightViews.add(highlight);
        imageView.invalidate();
    }
}
