/*
 * Copies a further set of view id resources from the generated R class into static final int
 * constants of the same names. The values come from R when the class initializes. The class cannot
 * be instantiated.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * View id resources that the code reads from this table, taken from the generated R.
 */
public final class IdRes {
    /**
     * Same R.id.cancel resource as Ids.cancel, so both constants hold one value.
     */
    public static final int cancel = R.id.cancel;
    public static final int capture = R.id.capture;
    public static final int capture_container = R.id.capture_container;
    public static final int capture_tips = R.id.capture_tips;
    public static final int crop = R.id.crop;
    public static final int crop_bottom_bar = R.id.crop_bottom_bar;
    public static final int crop_container = R.id.crop_container;
    public static final int crop_tips = R.id.crop_tips;
    public static final int crop_view = R.id.crop_view;
    public static final int flash = R.id.flash;
    public static final int recapture = R.id.recapture;
    public static final int rotate = R.id.rotate;
    public static final int surface_view = R.id.surface_view;

    /**
     * A private constructor keeps this a holder of static fields only.
     */
    private IdRes() {
    }
}
