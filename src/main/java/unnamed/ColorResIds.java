package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Colour resources that the code reads from this table, taken from the generated R.
 */
public final class ColorResIds {
    public static final int dialog_title = R.color.dialog_title;

    private ColorResIds() {
    }
}
