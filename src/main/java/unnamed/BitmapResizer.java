/*
 * Static helper that returns the input bitmap itself when no shrinking is needed, and otherwise a
 * filtered, scaled copy.
 */
package unnamed;

import android.graphics.Bitmap;

/** Scales a bitmap down to fit maxWidth x maxHeight, keeping its ratio; 0 means no limit. */
public final class BitmapResizer {
    private BitmapResizer() {
    }

    public static Bitmap resize(Bitmap bitmap, int maxWidth, int maxHeight) {
        // The scale starts at 1 and only shrinks, and the tighter limit wins: 2000x1000 with
        // limits 1000x800 gives min(0.5, 0.8) = 0.5, so the result is 1000x500.
        float scale = 1f;
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            scale = Math.min(scale, (float) maxWidth / bitmap.getWidth());
        }
        if (maxHeight > 0 && bitmap.getHeight() > maxHeight) {
            scale = Math.min(scale, (float) maxHeight / bitmap.getHeight());
        }
        if (scale >= 1f) {
            return bitmap;
        }
        // Each side is rounded and kept at 1 pixel or more, because createScaledBitmap rejects a
        // size of zero.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
