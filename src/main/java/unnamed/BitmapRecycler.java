package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps bitmaps that are to be recycled; free() recycles them all.
 */
public final class BitmapRecycler {
    /** Names bounds' class in the capture intent; the capture screen makes its own instance. */
    public static void attach(android.content.Intent intent, CropBounds bounds) {
        intent.putExtra(CropBounds.class.getName(), bounds.getClass().getName());
    }

    private final List<Bitmap> bitmaps = new ArrayList<>();

    public synchronized void free() {
        for (Bitmap bitmap : bitmaps) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        bitmaps.clear();
    }
}
