/*
 * A ViewPager whose swiping can be turned off with setPagingEnabled. Its touch handling turns some
 * exceptions from the superclass into a not-handled result.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.AppEnvironment;
import unnamed.AspectRatio;

public class FbViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public FbViewPager(Context context) {
        super(context);
        AppEnvironment.getInstance();
        AppEnvironment.getInstance();
    }

    public FbViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppEnvironment.getInstance();
        AppEnvironment.getInstance();
    }

    public void setRatio(AspectRatio ratio) {}

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false never takes the gesture from child views, so while paging is off no page
        // drag starts.
        if (pagingEnabled) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            } catch (IndexOutOfBoundsException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
