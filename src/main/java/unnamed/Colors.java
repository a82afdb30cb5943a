package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Colour resources that the code reads from this table, taken from the generated R.
 */
public final class Colors {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int fb_dark = R.color.fb_dark;

    private Colors() {
    }
}
