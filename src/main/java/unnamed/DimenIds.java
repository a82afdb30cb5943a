package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Dimension resources that the code reads from this table, taken from the generated R.
 */
public final class DimenIds {
    public static final int title_menu_margin = R.dimen.title_menu_margin;

    private DimenIds() {
    }
}
