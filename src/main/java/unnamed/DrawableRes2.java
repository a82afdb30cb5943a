package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Drawable resources that the code reads from this table, taken from the generated R.
 */
public final class DrawableRes2 {
    public static final int ocr_capture_focus = R.drawable.ocr_capture_focus;
    public static final int ocr_flash_close = R.drawable.ocr_flash_close;
    public static final int ocr_flash_open = R.drawable.ocr_flash_open;
    public static final int orc_capture_guide = R.drawable.orc_capture_guide;
    public static final int orc_crop_guide = R.drawable.orc_crop_guide;

    private DrawableRes2() {
    }
}
