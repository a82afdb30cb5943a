/*
 * RecyclerView that shows selectable items in a fixed three-column grid. setup installs the
 * adapter, a GridLayoutManager and a GridSpacingDecoration built from the given or default
 * spacing. The decoration then gives each item offsets so that gaps match between columns and the
 * last row has no bottom gap.
 */
package com.vallenix.android.ui.selectable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DisplayUtils;
import unnamed.SelectableItems;

public class SelectableGroup<T> extends RecyclerView {
    /**
     * Spacing in effect after the latest setup call; null until setup runs.
     */
    public SelectableGroup.Spacing spacing;
    public SelectableGroup.GridSpacingDecoration decoration;

    public SelectableGroup(@NonNull Context context) {
        super(context);
    }

    public SelectableGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(@NonNull SelectableItems<T> group, ItemBinder<T> binder, Spacing spacing) {
        if (spacing == null) {
            // A null spacing defaults to 10dp in both directions, converted to pixels.
            int horizontalSpacing = DisplayUtils.dpToPx(10.0F);
            int verticalSpacing = DisplayUtils.dpToPx(10.0F);
            spacing = new Spacing(horizontalSpacing, verticalSpacing);
        }
        this.spacing = spacing;
        setAdapter(new SelectableAdapter<>());
        setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Setup may run more than once. The previous decoration is removed before the field
        // is replaced.
        if (decoration != null) {
            removeItemDecoration(decoration);
        }
        final int horizontalSpacing = this.spacing.horizontalSpacing;
        final int verticalSpacing = this.spacing.verticalSpacing;
        decoration = new GridSpacingDecoration(horizontalSpacing, verticalSpacing);
        addItemDecoration(decoration);
    }

    public interface ItemBinder<T> {
    }

    /**
     * Immutable pair of pixel gaps, one between columns and one between rows.
     */
    public static final class Spacing {
        public final int horizontalSpacing;
        public final int verticalSpacing;

        public Spacing(int horizontalSpacing, int verticalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }
    }

    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Must match the three columns of the GridLayoutManager set in setup, or offsets fall out
         * of line with the grid.
         */
        public final int spanCount = 3;
        public final int horizontalSpacing;
        public final int bottomSpacing;

        public GridSpacingDecoration(int horizontalSpacing, int bottomSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int count = (parent.getAdapter() != null) ? parent.getAdapter().getItemCount() : 0;
            // With one item or none, no offsets are added at all.
            if (count <= 1) {
                return;
            }
            int position = parent.getChildAdapterPosition(view);
            int spanCount = this.spanCount;
            // Example: 7 items give 3 rows. Position 6 falls in row ceil(7/3) = 3 and gets no
            // bottom gap, while position 5 falls in row 2 and keeps it.
            int rowCount = (int) Math.ceil(count * 1.0f / spanCount);
            // the last row gets no bottom spacing
            outRect.bottom = Math.ceil((position + 1) * 1.0f / spanCount) == rowCount ? 0 : bottomSpacing;
            if (spanCount > 1) {
                // Each item gets left plus right equal to h*(n-1)/n, and its left part grows with
                // the column. With h of 30 and 3 columns, the total is 20 and the step is 10. The
                // columns then get left/right of 0/20, 10/10 and 20/0, so each gap between
                // neighbours adds up to 30.
                final int totalHorizontalSpacing = (horizontalSpacing * (spanCount - 1)) / spanCount;
                final int currentHorizontalSpacing = (totalHorizontalSpacing / (spanCount - 1)) * (position % spanCount);
                outRect.left = currentHorizontalSpacing;
                outRect.right = totalHorizontalSpacing - currentHorizontalSpacing;
            }
        }
    }
}
