package unnamed;

/**
 * Layout resources that the capture screens read from this table, taken from the generated R.
 */
public final class LayoutRes {
    public static final int ocr_capture_activity = R.layout.ocr_capture_activity;
    public static final int ocr_crop_view = R.layout.ocr_crop_view;

    private LayoutRes() {
    }
}
