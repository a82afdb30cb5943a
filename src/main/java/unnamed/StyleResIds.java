package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Style resources that the code reads from this table, taken from the generated R.
 */
public final class StyleResIds {
    public static final int Fb_Dialog = R.style.Fb_Dialog;

    private StyleResIds() {
    }
}
