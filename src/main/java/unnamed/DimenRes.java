package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Dimension resources that the code reads from this table, taken from the generated R.
 */
public final class DimenRes {
    public static final int ocr_action_bar_crop_size = R.dimen.ocr_action_bar_crop_size;
    public static final int ocr_action_bar_height = R.dimen.ocr_action_bar_height;

    private DimenRes() {
    }
}
