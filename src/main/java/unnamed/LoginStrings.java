package unnamed;

import com.wuniuedu.android.math.R;

/**
 * String resources that the code reads from this table, taken from the generated R.
 */
public final class LoginStrings {
    public static final int wuniu_login_privacy_dialog_desc = R.string.wuniu_login_privacy_dialog_desc;

    private LoginStrings() {
    }
}
