/*
 * Passes the context and column count straight to GridLayoutManager and adds nothing of its own,
 * so it lays out a vertical grid.
 */
package com.vallenix.android.ui.responsive.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid of spanCount columns. */
public class RespGridLayoutManager extends GridLayoutManager {
    public RespGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
