package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Colour resources that the code reads from this table, taken from the generated R.
 */
public final class ResColor {
    public static final int divider = R.color.divider;
    public static final int text_black_light = R.color.text_black_light;

    private ResColor() {
    }
}
