/*
 * ListView whose three constructors each install a MagicScrollListener built with this view. It
 * exposes a ScrollTracker and an offset that starts at -5 as public fields.
 */
package com.vallenix.android.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.MagicScrollListener;
import unnamed.ScrollTracker;

public class MagicListView extends ListView {

    public int scrollOffset = -5;
    public ScrollTracker scrollTracker = new ScrollTracker();

    public MagicListView(Context context) {
        super(context);

        // A ListView holds one scroll listener, so a later setOnScrollListener call by other code
        // replaces this one.
        setOnScrollListener(new MagicScrollListener(this));
    }

    public MagicListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnScrollListener(new MagicScrollListener(this));
    }

    public MagicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOnScrollListener(new MagicScrollListener(this));
    }
}
