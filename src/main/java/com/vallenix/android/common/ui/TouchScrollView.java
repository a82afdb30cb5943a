package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The constructors only forward to ScrollView. The intercept override also defers to
 * ScrollView.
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
        // Uses the default ScrollView interception
        return super.onInterceptTouchEvent(ev);
    }
}
