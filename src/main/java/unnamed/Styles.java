package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Style resources that the code reads from this table, taken from the generated R.
 */
public final class Styles {
    public static final int Dialog_Transparent = R.style.Dialog_Transparent;
    public static final int Fb_Dialog = R.style.Fb_Dialog;
    public static final int Fb_NoAnimation_Dialog_Transparent = R.style.Fb_NoAnimation_Dialog_Transparent;
    public static final int Fb_Transparent_Dialog = R.style.Fb_Transparent_Dialog;

    private Styles() {
    }
}
