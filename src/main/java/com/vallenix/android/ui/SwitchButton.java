/*
 * Switch whose track width comes from a styled attribute, 60dp when absent. That width is forced
 * after every measure by writing the platform Switch's private mSwitchWidth field through
 * reflection.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Switch;

import java.lang.reflect.Field;

import unnamed.DisplayUtils;
import unnamed.ResStyleable;

public class SwitchButton extends Switch {
    public int switchWidth;

    public SwitchButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Called from each constructor after super, so the width is in place before the first measure.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ResStyleable.SwitchButton);
        switchWidth = a.getDimensionPixelSize(
                ResStyleable.SwitchButton_mSwitchWidth,
                DisplayUtils.dpToPx(60)
        );
        a.recycle();
        // Given as the minimum too, so a width wider than the platform's is measured for.
        setSwitchMinWidth(switchWidth);
    }

    // 通过反射覆盖Switch内部的mSwitchWidth
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so the reflected write overwrites the width it has just
        // computed. If the field is missing or cannot be set, the stack trace is printed and the
        // superclass width stays.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            Field mSwitchWidthField = Switch.class.getDeclaredField("mSwitchWidth");
            mSwitchWidthField.setAccessible(true);
            mSwitchWidthField.setInt(this,switchWidth);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

}
