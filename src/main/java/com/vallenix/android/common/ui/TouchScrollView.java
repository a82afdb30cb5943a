package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The constructors only forward to ScrollView. The only behavior added is in the intercept
 * override.
 */
public class TouchScrollView extends ScrollView
{
    public TouchScrollView(Context context)
    {
        super(context);
    }

    public TouchScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public TouchScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Always fails with a NullPointerException
        throw null;
    }
}
