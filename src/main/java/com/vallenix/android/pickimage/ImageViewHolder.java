/*
 * RecyclerView holder that only wraps the item view, with no extra fields or state.
 */
package com.vallenix.android.pickimage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
