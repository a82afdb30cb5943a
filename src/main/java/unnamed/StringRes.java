package unnamed;

import com.wuniuedu.android.math.R;

/**
 * String resources that the code reads from this table, taken from the generated R.
 */
public final class StringRes {
    public static final int share_platform_use_specification_title = R.string.share_platform_use_specification_title;
    public static final int submit_success = R.string.submit_success;
    public static final int submitting = R.string.submitting;

    private StringRes() {
    }
}
