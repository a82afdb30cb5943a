package unnamed;

import android.graphics.Bitmap;

/**
 * Told when a requested bitmap has loaded, or that none will come.
 */
public interface BitmapListener {
    void onBitmapReady(Bitmap bitmap);

    void onCancel();
}
