/*
 * Re-exports twelve colour resource ids from the generated R under their own names, so code can
 * reach them through this class.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Colour resources that the code reads from this table, taken from the generated R.
 */
public final class ColorIds {
    /**
     * Each value is a resource id to resolve with getColor or ContextCompat.getColor, not a colour
     * value.
     */
    public static final int chart_circle_score_bottom_text_color = R.color.chart_circle_score_bottom_text_color;
    public static final int chart_circle_score_circle_color = R.color.chart_circle_score_circle_color;
    public static final int chart_circle_score_circle_text_color = R.color.chart_circle_score_circle_text_color;
    public static final int title_bar_bg_default = R.color.title_bar_bg_default;
    public static final int title_bar_left_txt = R.color.title_bar_left_txt;
    public static final int title_bar_right_txt = R.color.title_bar_right_txt;
    public static final int title_bar_title_txt = R.color.title_bar_title_txt;
    public static final int ubb_text_default = R.color.ubb_text_default;
    public static final int wuniu_dark = R.color.wuniu_dark;
    public static final int wuniu_green = R.color.wuniu_green;
    public static final int wuniu_hint = R.color.wuniu_hint;
    public static final int wuniu_white = R.color.wuniu_white;

    /**
     * The private constructor means the table cannot be instantiated.
     */
    private ColorIds() {
    }
}
