/*
 * RecyclerView whose measured height is capped by a limit taken from the android:maxHeight layout
 * attribute or set at runtime. The list measures normally first, and only the final height is
 * clamped.
 */
package com.vallenix.android.ui.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Styleable;

/**
 * RecyclerView that limit height.
 */
public class HeightLimitRecyclerView extends RecyclerView {

    /**
     * Cap in pixels; any value of 0 or below turns the cap off.
     */
    public int maxHeight = 0;

    public HeightLimitRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.HeightLimitRecyclerView);
        // When the attribute is absent, the field's current value of 0 is kept.
        maxHeight = a.getDimensionPixelSize(Styleable.HeightLimitRecyclerView_android_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (maxHeight > 0) {
            // Example: a measured height of 800 with a cap of 500 gives 500, while 300 stays 300.
            // The width is kept as measured.
            setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), maxHeight));
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
