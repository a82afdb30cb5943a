package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the rows of a list of dated entries: a gap above each date header but the first, and a
 * smaller one below each entry. Rows of the adapter's other kinds, such as footers, get none.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HEADER_GAP = DisplayUtils.dpToPx(16);
    public static final int ENTRY_GAP = DisplayUtils.dpToPx(10);

    public final RecyclerView.Adapter<?> adapter;

    public DividerItemDecoration(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder.getBindingAdapter() != adapter) {
            outRect.setEmpty();
            return;
        }
        int position = holder.getBindingAdapterPosition();
        int type = position == RecyclerView.NO_POSITION ? -1 : adapter.getItemViewType(position);
        outRect.set(0, type == 1 && position > 0 ? HEADER_GAP : 0, 0, type == 2 ? ENTRY_GAP : 0);
    }
}
