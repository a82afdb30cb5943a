/*
 * A ViewPager that ignores touch input entirely: it never takes a gesture away from its children
 * and never handles one itself, so the user cannot swipe between pages while child views still get
 * their touches.
 */
package com.vallenix.android.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 禁止滑动
 */
public class ScrollForbidenViewPager extends ViewPager {

    public ScrollForbidenViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollForbidenViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets every event pass on to the child views instead of starting a page
        // drag.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false for ACTION_DOWN tells the framework the pager wants none of that
        // gesture, so it receives no later events from it.
        return false;
    }
}
