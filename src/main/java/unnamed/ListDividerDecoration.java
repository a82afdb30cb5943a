/*
 * Draws divider lines for a RecyclerView whose layout manager is a LinearLayoutManager, on the
 * canvas beneath the item views. The constructor fixes the color and thickness, sets inset to zero
 * and sets both edge flags to false. With those values onDraw draws one line per visible child
 * except adapter position 0: across its top edge in vertical lists, down its left edge in
 * horizontal ones.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint;
    public final float inset;
    public final boolean includeFirst;
    public final boolean includeLast;

    public ListDividerDecoration(int color, float thickness) {
        this.inset = 0.0f;
        this.includeFirst = false;
        this.includeLast = false;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the line edges.
        this.paint = new Paint(1);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(thickness);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        LinearLayoutManager linearLayoutManager;
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager, or none, leaves the list undecorated; subclasses such as
        // GridLayoutManager pass this check.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        if (linearLayoutManager == null) {
            return;
        }
        boolean isVertical = linearLayoutManager.getOrientation() == RecyclerView.VERTICAL;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without an adapter the count is 0, so the last-item test compares positions with -1.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        int childCount = recyclerView.getChildCount();

        // Only children currently attached are visited, so off-screen items are never drawn.
        for (int index = 0; index < childCount; ++index) {
            View childView = recyclerView.getChildAt(index);
            int viewAdapterPosition = recyclerView.getChildAdapterPosition(childView);
            if (isVertical) {
                // A child whose adapter position is unknown (-1) is not 0 and still gets a line.
                // The closing line after the last item sits inside this branch, so the first-edge
                // test must pass too.
                if (this.includeFirst || viewAdapterPosition != 0) {
                    canvas.drawLine(childView.getLeft() + this.inset,
                            childView.getTop(),
                            childView.getRight() - this.inset,
                            childView.getTop(), this.paint);
                    if (this.includeLast && viewAdapterPosition == itemCount - 1) {
                        canvas.drawLine(childView.getLeft() + this.inset,
                                childView.getBottom(),
                                childView.getRight() - this.inset,
                                childView.getBottom(), this.paint);
                    }
                }
            } else {
                if (this.includeFirst || viewAdapterPosition != 0) {
                    canvas.drawLine(childView.getLeft(),
                            childView.getTop() + this.inset,
                            childView.getLeft(),
                            childView.getBottom() - this.inset, this.paint);
                    if (this.includeLast && viewAdapterPosition == itemCount - 1) {
                        canvas.drawLine(childView.getRight(),
                                childView.getTop() + this.inset,
                                childView.getRight(),
                                childView.getBottom() - this.inset, this.paint);
                    }
                }
            }
        }
    }
}
