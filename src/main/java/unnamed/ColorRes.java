package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Colour resources that the code reads from this table, taken from the generated R.
 */
public final class ColorRes {
    public static final int fb_black = R.color.fb_black;
    public static final int fb_blue = R.color.fb_blue;
    public static final int title_bar_bg_default = R.color.title_bar_bg_default;

    private ColorRes() {
    }
}
