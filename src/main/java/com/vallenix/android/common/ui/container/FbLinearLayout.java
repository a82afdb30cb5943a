/*
 * A LinearLayout whose constructors each call initLayout with the context, an inflater and the
 * attributes. The attributes are null for the context-only constructor, so subclasses get one
 * overridable hook for setting up children and reading attributes.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import unnamed.VisibilityObserver;

public class FbLinearLayout extends LinearLayout {

    public FbLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, LayoutInflater.from(context), attrs);
    }
    public FbLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, LayoutInflater.from(context), attrs);
    }
    public FbLinearLayout(Context context) {
        super(context);
        initLayout(context, LayoutInflater.from(context), null);
    }

    /**
     * Runs before subclass field initializers, so a subclass field with an initializer loses any
     * value set here; attrs may be null.
     */
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    public void setObserver(VisibilityObserver observer) {
    }

    public void setSpaceRender(SpaceRender spaceRender) {
    }

    public interface SpaceRender {
    }

    /**
     * Final, so subclasses cannot change drawing here; it only forwards to LinearLayout.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }
}
