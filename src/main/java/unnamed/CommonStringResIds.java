package unnamed;

import com.wuniuedu.android.math.R;

/**
 * String resources that the code reads from this table, taken from the generated R.
 */
public final class CommonStringResIds {
    public static final int loading = R.string.loading;

    private CommonStringResIds() {
    }
}
