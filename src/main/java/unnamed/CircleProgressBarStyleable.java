/*
 * Mirrors the CircleProgressBar styleable array and its attribute indices from the app's generated
 * R, so other code can read them through this one class.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Styleable resources that the code reads from this table, taken from the generated R.
 */
public final class CircleProgressBarStyleable {
    /**
     * The attribute id array to pass to obtainStyledAttributes. Each int below is an index into
     * the TypedArray that call returns, not an attribute id. For example,
     * getColor(CircleProgressBar_CircleProgressBar_barColor, default) reads barColor.
     */
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
    /**
     * Each value is copied from R when the class is first initialised, so it always matches the
     * generated resources.
     */
    public static final int CircleProgressBar_CircleProgressBar_barBgColor = R.styleable.CircleProgressBar_CircleProgressBar_barBgColor;
    public static final int CircleProgressBar_CircleProgressBar_barColor = R.styleable.CircleProgressBar_CircleProgressBar_barColor;
    public static final int CircleProgressBar_CircleProgressBar_endColor = R.styleable.CircleProgressBar_CircleProgressBar_endColor;
    public static final int CircleProgressBar_CircleProgressBar_orientation = R.styleable.CircleProgressBar_CircleProgressBar_orientation;
    public static final int CircleProgressBar_CircleProgressBar_progress = R.styleable.CircleProgressBar_CircleProgressBar_progress;
    public static final int CircleProgressBar_CircleProgressBar_roundSide = R.styleable.CircleProgressBar_CircleProgressBar_roundSide;
    public static final int CircleProgressBar_CircleProgressBar_startAngle = R.styleable.CircleProgressBar_CircleProgressBar_startAngle;
    public static final int CircleProgressBar_CircleProgressBar_startColor = R.styleable.CircleProgressBar_CircleProgressBar_startColor;
    public static final int CircleProgressBar_CircleProgressBar_startOnTop = R.styleable.CircleProgressBar_CircleProgressBar_startOnTop;
    public static final int CircleProgressBar_CircleProgressBar_stroke = R.styleable.CircleProgressBar_CircleProgressBar_stroke;
    public static final int CircleProgressBar_CircleProgressBar_width = R.styleable.CircleProgressBar_CircleProgressBar_width;

    /**
     * The private constructor means the table cannot be instantiated; it is used only through its
     * static fields.
     */
    private CircleProgressBarStyleable() {
    }
}
