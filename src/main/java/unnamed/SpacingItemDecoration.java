/*
 * Item decoration that sets each child's offsets from six spacing providers, which are read afresh
 * for every item. Only LinearLayoutManager and its GridLayoutManager subclass are handled; other
 * managers keep the superclass's zero offsets. On first use with a RecyclerView, it attaches a
 * RecyclerLayoutListener that follows the view's attach and detach events. The listener is stored
 * as a view tag so it is added only once.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Providers are read on every getItemOffsets call, so their values may change from one layout
     * to the next.
     */
    public final IntProvider<Integer> spacing, middleTop, firstTop, lastBottom, edgeStart, edgeEnd;

    /**
     * The parameter order differs from the field order: the first argument is middleTop and the
     * second is spacing.
     */
    public SpacingItemDecoration(SpacingSource middleTopSource, SpacingSource spacingSource, SpacingSource edgeStartSource, SpacingSource firstTopSource, SpacingSource edgeEndSource, SpacingSource lastBottomSource) {
        this.spacing = spacingSource;
        this.middleTop = middleTopSource;
        this.edgeStart = edgeStartSource;
        this.firstTop = firstTopSource;
        this.edgeEnd = edgeEndSource;
        this.lastBottom = lastBottomSource;
    }

    /**
     * Grid spacing: spacing between the columns, rowSpacing above each row but the first. The
     * column count is read from the list's GridLayoutManager.
     */
    public SpacingItemDecoration(int columns, int spacing, int rowSpacing) {
        // rowSpacing becomes the top of every row after the first, spacing becomes the gap between
        // columns, and all edge and first/last values are 0.
        this(new SpacingSource(rowSpacing), new SpacingSource(spacing), new SpacingSource(0), new SpacingSource(0),
                new SpacingSource(0), new SpacingSource(0));
    }

    @Override
    final public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The superclass zeroes the rect, so any side that a branch does not set stays 0.
        super.getItemOffsets(rect, view, recyclerView, state);
        // The tag ensures that a RecyclerView gets only one layout listener.
        if (recyclerView.getTag(ViewIds2.recycler_view_invalid_item_decoration_listener) == null) {
            RecyclerLayoutListener listener = new RecyclerLayoutListener(recyclerView);
            recyclerView.addOnAttachStateChangeListener(new AttachStateListener(listener));
            // The attach listener covers only later attaches, so a view that is already attached
            // gets its layout listener added here directly.
            if (recyclerView.isAttachedToWindow()) {
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            }
            recyclerView.setTag(ViewIds2.recycler_view_invalid_item_decoration_listener, listener);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        LinearLayoutManager manager2 = null;
        if (manager instanceof LinearLayoutManager) {
            manager2 = (LinearLayoutManager) manager;
        }
        if (manager2 == null) {
            // For any other layout manager, the offsets stay at the superclass's zeros.
            return;
        }
        int count = state.getItemCount();
        int position = recyclerView.getChildAdapterPosition(view);
        int spacing = this.spacing.getValue().intValue();
        int middleTop = this.middleTop.getValue().intValue();
        int edgeStart = this.edgeStart.getValue().intValue();
        int firstTop = this.firstTop.getValue().intValue();
        int edgeEnd = this.edgeEnd.getValue().intValue();
        int lastBottom = this.lastBottom.getValue().intValue();
        // Orientation 1 is vertical.
        boolean vertical = manager2.getOrientation() == 1;
        // Grid is checked first because GridLayoutManager is a LinearLayoutManager, and grids must
        // not fall into the linear branch.
        if (manager instanceof GridLayoutManager) {
            int columnCount = ((GridLayoutManager) manager).getSpanCount();
            // Only vertical grids get offsets; horizontal grids keep zeros.
            if (vertical) {
                //纵向滚动
                int rowCount = (int) Math.ceil(1.0f * count / columnCount);
                // Item 6 of 7 in 3 columns gives ceil(7/3) = 3, which equals rowCount, so it is in
                // the last row. Item 5 gives ceil(6/3) = 2, so it is not.
                boolean firstRow = position < columnCount, lastRow = Math.ceil(1.0f * (position + 1) / columnCount) == rowCount;
                rect.top = firstRow ? firstTop : middleTop;
                rect.bottom = lastRow ? lastBottom : 0;
                int columnIndex = position % columnCount;
                // Spreads the two outer edges so that every column's left plus right equals
                // (edgeStart+edgeEnd)/columnCount. With 12 on each edge and 3 columns, column 0
                // gets 12 and -4, column 1 gets 4 and 4, and column 2 gets -4 and 12.
                float centerDiff = (edgeEnd + edgeStart) * 1.0f * columnIndex / columnCount;
                float edgeStartModified = edgeStart - centerDiff;
                rect.left = Math.round(edgeStartModified);
                rect.right = Math.round((edgeEnd + edgeStart) * 1.0f / columnCount - edgeStartModified);
                //平均分配每列中间的空间
                if (columnCount > 1) {
                    // With spacing 9 and 3 columns, the inside total is 18 and the average is 6.
                    // Offsets are 0, 3 and 6, so left/right add 0/6, 3/3 and 6/0, and each gap
                    // between columns is 9. The int casts can drop a fractional pixel.
                    int insideSpacing = spacing * (columnCount - 1);
                    float averageInsideSpacing = insideSpacing * 1.0f / columnCount;
                    float offset = averageInsideSpacing / (columnCount - 1) * columnIndex;
                    rect.left += (int) offset;
                    rect.right += (int) (averageInsideSpacing - offset);
                }
            }
        } else {
            //Linear Like
            if (vertical) {
                //纵向滚动
                rect.top = position == 0 ? firstTop : middleTop;
                // A list with one item gets both firstTop and lastBottom.
                rect.bottom = position == count - 1 ? lastBottom : 0;//底部留白
                rect.left = edgeStart;
                rect.right = edgeEnd;
            } else {
                //横向滚动
                rect.left = position == 0 ? edgeStart : spacing;
                rect.right = position == count - 1 ? edgeEnd : 0;//右侧留白
                rect.top = firstTop;
                rect.bottom = lastBottom;
            }
        }
    }

    /**
     * Keeps the layout listener registered only while the view is attached: it is added on each
     * attach and removed on each detach.
     */
    public static final class AttachStateListener implements View.OnAttachStateChangeListener {

        public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        public AttachStateListener(RecyclerLayoutListener layoutListener) {
            this.layoutListener = layoutListener;
        }

        @Override
        final public void onViewAttachedToWindow(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        @Override
        final public void onViewDetachedFromWindow(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
