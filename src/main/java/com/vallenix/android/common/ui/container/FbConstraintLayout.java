/*
 * A ConstraintLayout whose constructors each pass an inflater from the context to initViews, an
 * empty overridable hook. Subclasses get one place to add children for every construction path.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.VisibilityObserver;

public class FbConstraintLayout extends ConstraintLayout {

    public FbConstraintLayout(@NonNull Context context) {
        super(context);
        initViews(LayoutInflater.from(context));
    }

    public FbConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(LayoutInflater.from(context));
    }

    public FbConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(LayoutInflater.from(context));
    }

    /**
     * Runs after ConstraintLayout's constructor but before subclass field initializers, so a
     * subclass field with an initializer is overwritten after this returns.
     */
    public void initViews(LayoutInflater inflater) {
    }

    public void setObserver(VisibilityObserver observer) {
    }

    /**
     * Being final, this cannot be overridden and only forwards to the superclass.
     */
    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }
}
