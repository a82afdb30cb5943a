/*
 * RecyclerView view holder that adds nothing beyond the item view it wraps.
 */
package com.vallenix.android.paging2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
