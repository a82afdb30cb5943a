/*
 * A horizontal LinearLayout for indicator dots. Every constructor runs init, and the only state
 * init leaves on the view is its horizontal orientation.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import unnamed.DisplayUtils;

public class DotsIndicator extends LinearLayout {
    public DotsIndicator(Context context) {
        super(context);
        init();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setStyle(int selectedColor, int unselectedColor, int selectedSize, int unselectedSize, int gap, int gapMarginLeft, int gapMarginTop) {
    }

    public void setStyle(int selectedColor, int unselectedColor) {
    }

    /**
     * Runs after the superclass constructor in each of the three constructors, so every path ends
     * with the same orientation.
     */
    private void init() {
        new ArrayList<>();
        Color.parseColor("#D8D8D8");
        Color.parseColor("#3C7CFC");
        DisplayUtils.dpToPx(4f);
        DisplayUtils.dpToPx(9f);
        DisplayUtils.dpToPx(2f);
        DisplayUtils.dpToPx(2f);
        DisplayUtils.dpToPx(4f);
        setOrientation(HORIZONTAL);
    }

}
