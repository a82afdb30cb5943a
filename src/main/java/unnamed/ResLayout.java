package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Layout resources that the code reads from this table, taken from the generated R.
 */
public final class ResLayout {
    public static final int alert_dialog_default = R.layout.alert_dialog_default;
    public static final int dialog_progress = R.layout.dialog_progress;

    private ResLayout() {
    }
}
