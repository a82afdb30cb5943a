/*
 * Implements BitmapPool without any pooling: get and getDirty each allocate a new bitmap, put
 * recycles the bitmap it receives, and clearMemory and trimMemory do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public final void clearMemory() {
    }

    @Override
    @NonNull
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    @NonNull
    public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // After recycle the bitmap's pixels are released, so a caller must not draw or read a
        // bitmap once it has been passed to put.
        bitmap.recycle();
    }

    @Override
    public final void trimMemory(int level) {
    }
}
