/*
 * RecyclerView holder that wraps a FrameLayout for placeholder items, with a TYPE_PLACEHOLDER
 * constant of 0.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for placeholder view
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_PLACEHOLDER;

    static {
        TYPE_PLACEHOLDER = 0;
    }

    public PlaceholderViewHolder(@NonNull FrameLayout itemView) {
        super(itemView);
    }
}
