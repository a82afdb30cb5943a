package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spacing between the rows of a grid, and above the first row by the given top. */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int top;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int top, int spacing) {
        this.spanCount = spanCount;
        this.top = top;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = position < spanCount ? top : spacing;
    }
}
