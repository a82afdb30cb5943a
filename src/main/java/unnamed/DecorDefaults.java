package unnamed;

import android.graphics.Rect;
import android.os.Bundle;

import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor;

/**
 * GuidesDecor's default behaviour, and the decor a capture screen was started with.
 */
public final class DecorDefaults {
    private DecorDefaults() {
    }

    /** A decor that does not turn with the device reports no change. */
    public static boolean applyOrientation(GuidesDecor decor, int orientation, boolean animate) {
        return false;
    }

    public static void applyInsets(GuidesDecor decor, Rect insets) {
    }

    /** The decor put under GuidesDecor's class name, or null when there is none. */
    public static GuidesDecor fromBundle(Bundle extras) {
        if (extras == null) {
            return null;
        }
        extras.setClassLoader(GuidesDecor.class.getClassLoader());
        return extras.getParcelable(GuidesDecor.class.getName());
    }
}
