package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Drawable resources that the code reads from this table, taken from the generated R.
 */
public final class DrawableRes {
    public static final int wuniu_checkbox = R.drawable.wuniu_checkbox;

    private DrawableRes() {
    }
}
