/*
 * Holds the same ten fput colour ids as UbbColorIds, plus two input colours: focus and hint.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Colour resources that the code reads from this table, taken from the generated R.
 */
public final class UbbColors {
    /**
     * These are resource ids; the actual colour comes from resolving them against the app's
     * resources.
     */
    public static final int ubb_fput_correct_bg = R.color.ubb_fput_correct_bg;
    public static final int ubb_fput_correct_border = R.color.ubb_fput_correct_border;
    public static final int ubb_fput_correct_text = R.color.ubb_fput_correct_text;
    public static final int ubb_fput_focus_border = R.color.ubb_fput_focus_border;
    public static final int ubb_fput_idle_bg = R.color.ubb_fput_idle_bg;
    public static final int ubb_fput_idle_border = R.color.ubb_fput_idle_border;
    public static final int ubb_fput_idle_text = R.color.ubb_fput_idle_text;
    public static final int ubb_fput_wrong_bg = R.color.ubb_fput_wrong_bg;
    public static final int ubb_fput_wrong_border = R.color.ubb_fput_wrong_border;
    public static final int ubb_fput_wrong_text = R.color.ubb_fput_wrong_text;
    /**
     * The two input entries exist only in this table, so code that needs them must read them from
     * here rather than from UbbColorIds.
     */
    public static final int ubb_input_focus = R.color.ubb_input_focus;
    public static final int ubb_input_hint = R.color.ubb_input_hint;

    /**
     * With only a private constructor, the constants are read statically.
     */
    private UbbColors() {
    }
}
