/*
 * A ViewPager that can block horizontal drags in one or both directions, chosen once from XML
 * attributes at construction. dispatchTouchEvent remembers the x position from each DOWN and MOVE.
 * It swallows any MOVE whose step points in a disabled direction before the pager or its children
 * see it. Every other event goes through the normal ViewPager dispatch.
 */
package com.vallenix.android.ui.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import unnamed.Styleable;

/**
 * 只允许一个方向滑动
 * <p>
 * 可禁止向左滑动，拦截事件：dispatchTouchEvent
 * 可禁止向右滑动，拦截事件：dispatchTouchEvent
 */
public class SingleWayViewPager extends ViewPager {

    /**
     * 禁用向左滑
     */
    public final boolean leftDisabled;
    /**
     * 禁用向右滑
     */
    public final boolean rightDisabled;

    public SingleWayViewPager(@NonNull Context context) {
        // Passing null attrs makes both flags read their default of false, so the pager then
        // behaves like a plain ViewPager.
        this(context, null);
    }

    public SingleWayViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleable.SingleWayViewPager);
        leftDisabled = ta.getBoolean(Styleable.SingleWayViewPager_disableLeft, false);
        rightDisabled = ta.getBoolean(Styleable.SingleWayViewPager_disableRight, false);
        ta.recycle();
    }

    /**
     * Updated on DOWN and on every MOVE, including swallowed ones, so each delta covers only the
     * latest step rather than the whole drag.
     */
    public float lastX;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                // Example: lastX 300 and x 280 give deltaX -20, a leftward finger move, which is
                // swallowed when leftDisabled is set; a delta of exactly 0 is never blocked.
                float deltaX = x - lastX;
                lastX = ev.getX();
                if (deltaX < 0 && leftDisabled) {
                    // Returning true marks the event as handled without calling super, so neither
                    // the ViewPager nor its children see this move.
                    return true;
                }
                if (deltaX > 0 && rightDisabled) {
                    return true;
                }
        }
        result = super.dispatchTouchEvent(ev);
        return result;
    }
}
