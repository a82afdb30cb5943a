/*
 * Adds top spacing to items in the welcome-audio list whose adapter view type is 1998 and leaves
 * all other items unspaced.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.setting.base.welcome.WelcomeAudioAdapter;

/** Spaces the welcome-audio list: a gap above each subject header. */
public final class AdapterDecoration extends RecyclerView.ItemDecoration {
    public final WelcomeAudioAdapter adapter;

    public AdapterDecoration(WelcomeAudioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed reports NO_POSITION, which is skipped rather than passed to
        // the adapter; RecyclerView hands in a zeroed outRect, so other items keep no offset.
        if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == 1998) {
            outRect.top = DisplayUtils.dpToPx(16);
        }
    }
}
