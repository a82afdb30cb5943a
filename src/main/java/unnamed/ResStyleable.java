/*
 * Republishes the styleable tables of the generated R for seven custom views. Each int[] constant
 * is the attribute set handed to obtainStyledAttributes. Each int constant after it, named with
 * the array's name and an underscore, is the index of one attribute inside the TypedArray that the
 * call returns. The two must be used as a pair: an index applied to another view's TypedArray
 * points at a different attribute.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Styleable resources that the code reads from this table, taken from the generated R.
 */
public final class ResStyleable {
    /**
     * For example, obtainStyledAttributes(attrs, AutoResizeCheckedTextView) yields a TypedArray
     * whose entry at AutoResizeCheckedTextView_maxFontSize holds that attribute's value. When the
     * layout leaves it unset, the getter returns the default it was given.
     */
    public static final int[] AutoResizeCheckedTextView = R.styleable.AutoResizeCheckedTextView;
    public static final int AutoResizeCheckedTextView_limitWidthOnly = R.styleable.AutoResizeCheckedTextView_limitWidthOnly;
    public static final int AutoResizeCheckedTextView_maxFontSize = R.styleable.AutoResizeCheckedTextView_maxFontSize;
    public static final int AutoResizeCheckedTextView_minFontSize = R.styleable.AutoResizeCheckedTextView_minFontSize;
    /**
     * DiscreteProgressBar's six indices are meaningful only against the DiscreteProgressBar array.
     * Their values come from R, so reordering these lines changes no index.
     */
    public static final int[] DiscreteProgressBar = R.styleable.DiscreteProgressBar;
    public static final int DiscreteProgressBar_discreteProgressDrawable = R.styleable.DiscreteProgressBar_discreteProgressDrawable;
    public static final int DiscreteProgressBar_discreteProgressEmptyDrawable = R.styleable.DiscreteProgressBar_discreteProgressEmptyDrawable;
    public static final int DiscreteProgressBar_discreteProgressItemHeight = R.styleable.DiscreteProgressBar_discreteProgressItemHeight;
    public static final int DiscreteProgressBar_discreteProgressItemWidth = R.styleable.DiscreteProgressBar_discreteProgressItemWidth;
    public static final int DiscreteProgressBar_discreteProgressMax = R.styleable.DiscreteProgressBar_discreteProgressMax;
    public static final int DiscreteProgressBar_discreteProgressSpacing = R.styleable.DiscreteProgressBar_discreteProgressSpacing;
    /**
     * FbToggleButton's indices are read from the TypedArray obtained with the FbToggleButton
     * array.
     */
    public static final int[] FbToggleButton = R.styleable.FbToggleButton;
    public static final int FbToggleButton_toggleButtonTextColor = R.styleable.FbToggleButton_toggleButtonTextColor;
    public static final int FbToggleButton_toggleButtonTextColorStateList = R.styleable.FbToggleButton_toggleButtonTextColorStateList;
    public static final int FbToggleButton_toggleButtonTextSize = R.styleable.FbToggleButton_toggleButtonTextSize;
    public static final int FbToggleButton_toggleButtonTextStyle = R.styleable.FbToggleButton_toggleButtonTextStyle;
    /**
     * ProfileItem's nine indices belong to the ProfileItem array only.
     */
    public static final int[] ProfileItem = R.styleable.ProfileItem;
    public static final int ProfileItem_profileArrowIcon = R.styleable.ProfileItem_profileArrowIcon;
    public static final int ProfileItem_profileArrowVisible = R.styleable.ProfileItem_profileArrowVisible;
    public static final int ProfileItem_profileDesc = R.styleable.ProfileItem_profileDesc;
    public static final int ProfileItem_profileDescIcon = R.styleable.ProfileItem_profileDescIcon;
    public static final int ProfileItem_profileIcon = R.styleable.ProfileItem_profileIcon;
    public static final int ProfileItem_profileMarginDivider = R.styleable.ProfileItem_profileMarginDivider;
    public static final int ProfileItem_profileName = R.styleable.ProfileItem_profileName;
    public static final int ProfileItem_profileNameColor = R.styleable.ProfileItem_profileNameColor;
    public static final int ProfileItem_profileShowDivider = R.styleable.ProfileItem_profileShowDivider;
    /**
     * Besides its own attributes, SingleCharInputView's set includes framework ones. The entries
     * with the android_ infix index those (android:textColor and the like) in the same TypedArray,
     * so platform and custom attributes are read through one obtainStyledAttributes call.
     */
    public static final int[] SingleCharInputView = R.styleable.SingleCharInputView;
    public static final int SingleCharInputView_android_cursorVisible = R.styleable.SingleCharInputView_android_cursorVisible;
    public static final int SingleCharInputView_android_inputType = R.styleable.SingleCharInputView_android_inputType;
    public static final int SingleCharInputView_android_textColor = R.styleable.SingleCharInputView_android_textColor;
    public static final int SingleCharInputView_android_textSize = R.styleable.SingleCharInputView_android_textSize;
    public static final int SingleCharInputView_charBgFocused = R.styleable.SingleCharInputView_charBgFocused;
    public static final int SingleCharInputView_charBgNormal = R.styleable.SingleCharInputView_charBgNormal;
    public static final int SingleCharInputView_charBold = R.styleable.SingleCharInputView_charBold;
    public static final int SingleCharInputView_charCount = R.styleable.SingleCharInputView_charCount;
    public static final int SingleCharInputView_charHeight = R.styleable.SingleCharInputView_charHeight;
    public static final int SingleCharInputView_charPadding = R.styleable.SingleCharInputView_charPadding;
    public static final int SingleCharInputView_charWidth = R.styleable.SingleCharInputView_charWidth;
    public static final int SingleCharInputView_cursorMovable = R.styleable.SingleCharInputView_cursorMovable;
    /**
     * SwitchButton exposes a single index here, used against the SwitchButton array.
     */
    public static final int[] SwitchButton = R.styleable.SwitchButton;
    public static final int SwitchButton_mSwitchWidth = R.styleable.SwitchButton_mSwitchWidth;
    /**
     * SwitchProfileItem's three indices pair with the SwitchProfileItem array, not with
     * ProfileItem's, even though both sets describe a name and a divider.
     */
    public static final int[] SwitchProfileItem = R.styleable.SwitchProfileItem;
    public static final int SwitchProfileItem_switchIsChecked = R.styleable.SwitchProfileItem_switchIsChecked;
    public static final int SwitchProfileItem_switchProfileName = R.styleable.SwitchProfileItem_switchProfileName;
    public static final int SwitchProfileItem_switchShowDivider = R.styleable.SwitchProfileItem_switchShowDivider;

    /**
     * The private constructor means the class only holds constants and is never instantiated.
     */
    private ResStyleable() {
    }
}
