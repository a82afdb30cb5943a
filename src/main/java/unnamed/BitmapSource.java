package unnamed;

import android.graphics.Bitmap;

/**
 * Keeps the bitmap that loads for an image span, so that its next draw shows it.
 */
public final class BitmapSource implements ImageBitmapListener {
    public final ImageUbbSpan span;

    public BitmapSource(ImageUbbSpan span) {
        this.span = span;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        span.cachedBitmap = bitmap;
    }

    @Override
    public void onCancel() {
    }
}
