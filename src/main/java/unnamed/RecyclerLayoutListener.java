/*
 * Watches global layout passes of a RecyclerView. When its measured size differs from the last
 * size seen, it invalidates item decorations and requests a new layout so their offsets are
 * recomputed. Because the stored size starts at 0x0, the first pass with a non-zero size counts as
 * a change.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView recyclerView;
    public int lastWidth;
    public int lastHeight;
    public RecyclerLayoutListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onGlobalLayout() {
        RecyclerView view = recyclerView;
        // An unchanged size does nothing, which keeps the requestLayout below from repeating on
        // every layout pass.
        if (view.getMeasuredWidth() != lastWidth
                || view.getMeasuredHeight() != lastHeight) {
            lastWidth = view.getMeasuredWidth();
            lastHeight = view.getMeasuredHeight();

            // Size changed: invalidate item decorations if there are any.
            if (view.getItemDecorationCount() != 0) {
                RecyclerView.LayoutManager layoutManager;
                layoutManager = view.getLayoutManager();
                if (layoutManager != null) {
                    // Throws if reached during a layout or scroll, before any decorations are
                    // invalidated.
                    layoutManager.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout");
                }

                // Invalidation marks decoration offsets stale, and requestLayout schedules the
                // pass that recomputes them.
                view.invalidateItemDecorations();
                view.requestLayout();
            }

        }

    }
}
