/*
 * A plain view whose background is the divider color resource. Each of the three constructors sets
 * it, so the color applies whether the view is built in code or inflated from XML.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ResColor;

public class Divider extends View {

    public Divider(Context context) {
        super(context);
        setBackgroundResource(ResColor.divider);
    }

    public Divider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(ResColor.divider);
    }

    public Divider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(ResColor.divider);
    }
}
