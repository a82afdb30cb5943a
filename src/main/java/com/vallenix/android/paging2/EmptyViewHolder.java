/*
 * RecyclerView view holder that only passes its item view to the base class.
 */
package com.vallenix.android.paging2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
