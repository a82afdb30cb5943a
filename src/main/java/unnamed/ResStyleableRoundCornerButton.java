/*
 * Republishes the RoundCornerButton styleable from the generated R. The int[] is the attribute set
 * passed to obtainStyledAttributes, and the sixteen int constants are the positions of its
 * attributes in the TypedArray that call returns. Each index is therefore read only from that
 * array.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Styleable resources that the code reads from this table, taken from the generated R.
 */
public final class ResStyleableRoundCornerButton {
    public static final int[] RoundCornerButton = R.styleable.RoundCornerButton;
    /**
     * For example, with a TypedArray from obtainStyledAttributes(attrs, RoundCornerButton), a
     * getter called with the radius index returns that attribute. When the layout leaves it unset,
     * the getter returns its default.
     */
    public static final int RoundCornerButton_RoundCornerButton_angle = R.styleable.RoundCornerButton_RoundCornerButton_angle;
    public static final int RoundCornerButton_RoundCornerButton_backgroundColor = R.styleable.RoundCornerButton_RoundCornerButton_backgroundColor;
    public static final int RoundCornerButton_RoundCornerButton_borderColor = R.styleable.RoundCornerButton_RoundCornerButton_borderColor;
    public static final int RoundCornerButton_RoundCornerButton_borderWidth = R.styleable.RoundCornerButton_RoundCornerButton_borderWidth;
    public static final int RoundCornerButton_RoundCornerButton_endColor = R.styleable.RoundCornerButton_RoundCornerButton_endColor;
    /**
     * The general radius and the four per-corner radii that follow are five separate attributes,
     * each at its own index.
     */
    public static final int RoundCornerButton_RoundCornerButton_radius = R.styleable.RoundCornerButton_RoundCornerButton_radius;
    public static final int RoundCornerButton_RoundCornerButton_radiusLeftBottom = R.styleable.RoundCornerButton_RoundCornerButton_radiusLeftBottom;
    public static final int RoundCornerButton_RoundCornerButton_radiusLeftTop = R.styleable.RoundCornerButton_RoundCornerButton_radiusLeftTop;
    public static final int RoundCornerButton_RoundCornerButton_radiusRightBottom = R.styleable.RoundCornerButton_RoundCornerButton_radiusRightBottom;
    public static final int RoundCornerButton_RoundCornerButton_radiusRightTop = R.styleable.RoundCornerButton_RoundCornerButton_radiusRightTop;
    /**
     * The five shadow entries are likewise distinct indices into the same TypedArray.
     */
    public static final int RoundCornerButton_RoundCornerButton_shadowBlurRadius = R.styleable.RoundCornerButton_RoundCornerButton_shadowBlurRadius;
    public static final int RoundCornerButton_RoundCornerButton_shadowColor = R.styleable.RoundCornerButton_RoundCornerButton_shadowColor;
    public static final int RoundCornerButton_RoundCornerButton_shadowDx = R.styleable.RoundCornerButton_RoundCornerButton_shadowDx;
    public static final int RoundCornerButton_RoundCornerButton_shadowDy = R.styleable.RoundCornerButton_RoundCornerButton_shadowDy;
    public static final int RoundCornerButton_RoundCornerButton_shadowSpreadRadius = R.styleable.RoundCornerButton_RoundCornerButton_shadowSpreadRadius;
    public static final int RoundCornerButton_RoundCornerButton_startColor = R.styleable.RoundCornerButton_RoundCornerButton_startColor;

    /**
     * The private constructor means the class only holds constants.
     */
    private ResStyleableRoundCornerButton() {
    }
}
