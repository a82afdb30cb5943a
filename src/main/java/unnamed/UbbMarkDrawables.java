package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Drawable resources that the code reads from this table, taken from the generated R.
 */
public final class UbbMarkDrawables {
    public static final int shape_mark_line = R.drawable.shape_mark_line;
    public static final int shape_under_line_round_manual = R.drawable.shape_under_line_round_manual;
    public static final int shape_under_line_round_smart = R.drawable.shape_under_line_round_smart;
    public static final int ubb_ann = R.drawable.ubb_ann;

    private UbbMarkDrawables() {
    }
}
