package unnamed;

import com.wuniuedu.android.math.R;

/**
 * String resources that the code reads from this table, taken from the generated R.
 */
public final class StringIds {
    public static final int loading = R.string.loading;
    public static final int no_content = R.string.no_content;

    private StringIds() {
    }
}
