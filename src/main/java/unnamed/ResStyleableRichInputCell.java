/*
 * Republishes the RichInputCell styleable from the generated R. The int[] is the attribute set for
 * obtainStyledAttributes, and the ten int constants are the indices of its attributes in the
 * resulting TypedArray, valid only against that array.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Styleable resources that the code reads from this table, taken from the generated R.
 */
public final class ResStyleableRichInputCell {
    public static final int[] RichInputCell = R.styleable.RichInputCell;
    /**
     * The values come from R, so the order of these lines has no effect on the indices.
     */
    public static final int RichInputCell_desc = R.styleable.RichInputCell_desc;
    public static final int RichInputCell_inputEditable = R.styleable.RichInputCell_inputEditable;
    public static final int RichInputCell_inputHint = R.styleable.RichInputCell_inputHint;
    public static final int RichInputCell_inputType = R.styleable.RichInputCell_inputType;
    public static final int RichInputCell_label = R.styleable.RichInputCell_label;
    public static final int RichInputCell_labelBg = R.styleable.RichInputCell_labelBg;
    public static final int RichInputCell_labelDividerVisible = R.styleable.RichInputCell_labelDividerVisible;
    public static final int RichInputCell_labelWidth = R.styleable.RichInputCell_labelWidth;
    public static final int RichInputCell_maxLength = R.styleable.RichInputCell_maxLength;
    public static final int RichInputCell_sectionDividerVisible = R.styleable.RichInputCell_sectionDividerVisible;

    /**
     * The private constructor means the class only holds constants.
     */
    private ResStyleableRichInputCell() {
    }
}
