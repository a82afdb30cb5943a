/*
 * A FrameLayout whose constructors each call initViews with an inflater from the context.
 * Subclasses get one overridable hook for building children, whichever constructor is used.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import unnamed.VisibilityObserver;

public class FbFrameLayout extends FrameLayout {

    public FbFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(LayoutInflater.from(context));
    }
    public FbFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(LayoutInflater.from(context));
    }
    public FbFrameLayout(Context context) {
        super(context);
        initViews(LayoutInflater.from(context));
    }

    /**
     * Runs before subclass field initializers, which overwrite any value it gives to a field that
     * has one.
     */
    public void initViews(LayoutInflater inflater) {
    }

    public void setObserver(VisibilityObserver observer) {
    }

    /**
     * Final, so no subclass can change this forwarding.
     */
    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }
}
