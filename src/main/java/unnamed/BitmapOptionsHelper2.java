/*
 * Single static helper that sets a decode options object's preferred color space to null.
 */
package unnamed;

import android.graphics.BitmapFactory;

public final class BitmapOptionsHelper2 {
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }
}
