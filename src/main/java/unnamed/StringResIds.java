package unnamed;

import com.wuniuedu.android.math.R;

/**
 * String resources that the code reads from this table, taken from the generated R.
 */
public final class StringResIds {
    public static final int cancel = R.string.cancel;
    public static final int load_more = R.string.load_more;
    public static final int loading = R.string.loading;
    public static final int no_available_software = R.string.no_available_software;
    public static final int ok = R.string.ok;
    public static final int tip_no_browser = R.string.tip_no_browser;

    private StringResIds() {
    }
}
