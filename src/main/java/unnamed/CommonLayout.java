package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Layout resources that the code reads from this table, taken from the generated R.
 */
public final class CommonLayout {
    public static final int wuniu_empty_content = R.layout.wuniu_empty_content;
    public static final int wuniu_toast_black = R.layout.wuniu_toast_black;

    private CommonLayout() {
    }
}
