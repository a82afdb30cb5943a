/*
 * A RelativeLayout whose constructors call initLayout, which passes the attributes to
 * parseAttributes whenever a set is given. generateLayoutParams calls parseAttributes too when
 * none were parsed at construction. Subclasses override initLayout to inflate children and
 * parseAttributes to read attributes.
 */
package com.vallenix.android.common.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import unnamed.VisibilityObserver;

public class FbRelativeLayout extends RelativeLayout {
    /**
     * True once construction parsed an attribute set; generateLayoutParams checks it.
     */
    public boolean attributesParsed = false;

    public FbRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, LayoutInflater.from(context), attrs);
    }
    public FbRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, LayoutInflater.from(context), attrs);
    }
    public FbRelativeLayout(Context context) {
        super(context);
        initLayout(context, LayoutInflater.from(context), null);
    }

    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Only the attribute-taking constructors can pass a non-null set; the context-only one
        // passes null.
        if (attrs != null) {
            attributesParsed = true;
            parseAttributes(attrs);
        }
    }

    public void parseAttributes(AttributeSet attrs) {
    }

    /** Parses the attributes here if they were not parsed during construction. */
    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        // The flag is never set here, so while it is false this runs on every call, with whatever
        // set the caller passes, such as a child's attributes during inflation.
        if (!attributesParsed) {
            parseAttributes(attrs);
        }
        return super.generateLayoutParams(attrs);
    }

    public void setObserver(VisibilityObserver observer) {
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }
}
