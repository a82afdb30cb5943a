package com.vallenix.android.paging2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing beyond passing the view to RecyclerView.A.
 */
public final class PlaceholderViewHolder extends RecyclerView.A {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
