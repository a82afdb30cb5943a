/*
 * A non-final RecyclerView.ViewHolder that adds nothing to itemView, which must be non-null.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a SelectableAdapter.
 */
public class SelectableItemHolder extends RecyclerView.ViewHolder {
    public SelectableItemHolder(@NonNull View itemView) {
        super(itemView);
    }
}
