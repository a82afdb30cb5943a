/*
 * Reacts to a change in the selected images by refreshing the grid and the finish button text.
 */
package com.vallenix.android.pickimage;

import unnamed.StringAppender;
import unnamed.ValueObserver;

public final class ImagesGridSelectionListener implements ValueObserver {
    public final ImagesGridFragment fragment;

    public ImagesGridSelectionListener(ImagesGridFragment gridFragment) {
        this.fragment = gridFragment;
    }

    @Override
    public final void onChanged(Object selectedImages) {
        ImagesGridFragment.ImageGridAdapter adapter = fragment.adapter;
        // Cells can be selected only while the limit is not reached, and the whole grid is redrawn
        // so every cell picks this up.
        adapter.canSelect = !adapter.pickCallback.reachedLimit();
        adapter.notifyDataSetChanged();
        final int size = fragment.pickCallback.getSelectedImages().size();
        // An empty selection shows the bare label, and otherwise a dot and the count follow it, so
        // 3 selected appends "·3".
        fragment.finish.setText(size == 0 ? "完成" : StringAppender.concat("完成·", size));
    }
}
