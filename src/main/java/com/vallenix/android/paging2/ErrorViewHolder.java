package com.vallenix.android.paging2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain RecyclerView.ViewHolder subclass with no extra fields or logic.
 */
public final class ErrorViewHolder extends RecyclerView.ViewHolder {
    public ErrorViewHolder(View view) {
        super(view);
    }
}
