package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Drawable resources that the code reads from this table, taken from the generated R.
 */
public final class ResDrawable {
    public static final int arrow_right = R.drawable.arrow_right;
    public static final int empty_content = R.drawable.empty_content;
    public static final int rich_input_divider = R.drawable.rich_input_divider;
    public static final int shape_progress_view_bg = R.drawable.shape_progress_view_bg;
    public static final int star_off = R.drawable.star_off;
    public static final int star_on = R.drawable.star_on;

    private ResDrawable() {
    }
}
