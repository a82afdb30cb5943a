/*
 * Holds mutable start, end and current indices with an anti-aliased paint, a dp-based handle
 * radius and given resources; the nested interface is the contract for a draggable cursor handle.
 */
package com.vallenix.android.ubb;

import android.content.res.Resources;
import android.graphics.Paint;

import unnamed.DisplayUtils;

/**
 * Selection Range Data
 */
public final class SelectionRange {
    public int start;
    public int end;
    public int current;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int handleRadius = DisplayUtils.dpToPx(51);
    public final Resources resources;

    public SelectionRange(Resources resources) {
        this.resources = resources;
    }

    /**
     * True only for a span wider than 5, e.g. start 0 and end 6.
     */
    public final boolean isExpanded() {
        return end - start > 5;
    }

    public static interface CursorHandle {
        boolean canStart();

        void moveTo(float x, float y, int lastX);

        int getOffset();
    }
}
