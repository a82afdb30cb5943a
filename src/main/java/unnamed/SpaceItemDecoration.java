/*
 * Gives every RecyclerView item the same offsets, whatever its position: spacing on both sides and
 * lineSpacing below.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Keeps spacing pixels beside and lineSpacing pixels below each item of a grid. */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int lineSpacing;

    public SpaceItemDecoration(int spacing, int lineSpacing) {
        this.spacing = spacing;
        this.lineSpacing = lineSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // With spacing 8 and lineSpacing 16, neighbours end up 16 px apart side by side, and
        // nothing is added above.
        outRect.set(spacing, 0, spacing, lineSpacing);
    }

    public static final class Builder {
        public int spacing;
    }
}
