/*
 * Static helper that sets the layer at index 1 of a LayerDrawable to the given width and height.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;

public final class LayerDrawables {

    public static void setLayerSize(LayerDrawable drawable,
                                    int w,
                                    int h) {
        drawable.setLayerSize(1, w, h);
    }

}
