/*
 * A toggle button built from an inflated layout that holds a text view, with its state kept in
 * checked. Clicks, setChecked and setEnabled each change state and then call refreshDrawableState,
 * so onCreateDrawableState adds the checked and enabled states. They then call updateTextColor,
 * which picks the text color for that new state from the optional color state list.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DisplayUtils;
import unnamed.ResLayout;
import unnamed.ResStyleable;
import unnamed.ViewIds2;

/**
 * easy-use toggle button, there are 2 modes:<br/>
 * 1.checkbox mode, you can change the checked state freely.<br/>
 * 2.radio button mode, a checked button can only be unchecked by a click when unselecting is supported.
 *
 */
public class FbToggleButton extends FbRelativeLayout {

    public static enum Mode {
        CHECK_BOX, RADIO_BUTTON
    }

    public static interface OnCheckedChangeListener {
    }

    /**
     * Pixel value of 14sp, computed once when the class loads.
     */
    public static final int defaultTextSize = DisplayUtils.spToPx(14);
    /**
     * Fallback when the color state list has no entry for the current state.
     */
    public static final int defaultTextColor = Color.parseColor("#6C6C6C");

    public static final int[] enabledStateSet = { android.R.attr.state_enabled };
    public static final int[] checkedStateSet = { android.R.attr.state_checked };

    /**
     * Set only from the style attribute. While it is null, updateTextColor leaves the text color
     * alone.
     */
    public ColorStateList textColorStateList;
    public boolean supportUnselectInRadioMode = false;

    public Mode mode = Mode.CHECK_BOX;

    public boolean checked = false;

    public FbToggleButton(Context context) {
        super(context);
    }

    public FbToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FbToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(ResLayout.view_toggle_button, this);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, ResStyleable.FbToggleButton, 0, 0);

        // getDimension returns pixels, so the size is applied in the pixel unit and not scaled a
        // second time.
        float textSize = typedArray.getDimension(ResStyleable.FbToggleButton_toggleButtonTextSize, defaultTextSize);
        getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        if (typedArray.hasValue(ResStyleable.FbToggleButton_toggleButtonTextColor)) {
            int color = typedArray.getColor(ResStyleable.FbToggleButton_toggleButtonTextColor, defaultTextColor);
            getTextView().setTextColor(color);
        }
        // Read after the plain color, so a state list takes over from it. The text style below is
        // applied last and may replace both size and color if it defines them.
        if (typedArray.hasValue(ResStyleable.FbToggleButton_toggleButtonTextColorStateList)) {
            textColorStateList = typedArray.getColorStateList(ResStyleable.FbToggleButton_toggleButtonTextColorStateList);
            updateTextColor();
        }
        if (typedArray.hasValue(ResStyleable.FbToggleButton_toggleButtonTextStyle)) {
            getTextView().setTextAppearance(getContext(), typedArray.getResourceId(ResStyleable.FbToggleButton_toggleButtonTextStyle, -1));
        }

        typedArray.recycle();
        setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                // A disabled click changes nothing but is still passed to tracking. In radio mode
                // without unselect support, a checked button stays checked, so two clicks leave it
                // checked.
                if (isEnabled()) {
                    if (mode == Mode.CHECK_BOX) {
                        checked = !checked;
                        // The drawable state is refreshed first because updateTextColor reads
                        // getDrawableState.
                        refreshDrawableState();
                        updateTextColor();
                    } else if (supportUnselectInRadioMode || !checked) {
                        checked = !checked;
                        refreshDrawableState();
                        updateTextColor();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public final TextView getTextView() {
        return (TextView) findViewById(ViewIds2.text);
    }

    /**
     * Skips the click rules, so this can uncheck a button even in radio mode.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
        updateTextColor();
    }

    public void setText(CharSequence text) {
        getTextView().setText(text);
    }

    public void setTextColor(int color) {
        getTextView().setTextColor(color);
    }

    public void setTextAppearance(int resId) {
        getTextView().setTextAppearance(getContext(), resId);
    }

    public final void updateTextColor() {
        if (textColorStateList != null) {
            int[] drawableState = getDrawableState();
            int color = textColorStateList.getColorForState(drawableState, defaultTextColor);
            getTextView().setTextColor(color);
        }
    }

    /**
     * Supposing 3 drawables for button's state: <br/>
     * 1.normal state <br/>
     * 2.enabled state: to identify it can be clicked. <br/>
     * 3.checked state: to identify it is on.<br/>
     * 
     * @see android.view.View#onCreateDrawableState(int)
     */
    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState = null;
        if (isEnabled() && checked) {
            // Reserves one extra slot per state merged below, so mergeDrawableStates has room.
            // Example: enabled and checked reserve two slots and end with both states in the
            // array.
            drawableState = super.onCreateDrawableState(extraSpace + 2);
            mergeDrawableStates(drawableState, enabledStateSet);
            mergeDrawableStates(drawableState, checkedStateSet);
        } else if (isEnabled()) {
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, enabledStateSet);
        } else if (checked) {
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, checkedStateSet);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Clickability follows enabled, so a disabled button also stops taking clicks at the view
        // level.
        if (enabled) {
            setClickable(true);
        } else {
            setClickable(false);
        }
        refreshDrawableState();
        updateTextColor();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener changeListener) {}

    public void setSupportUnselectInRadioMode(boolean supportUnselectInRadioMode) {
        this.supportUnselectInRadioMode = supportUnselectInRadioMode;
    }

}
