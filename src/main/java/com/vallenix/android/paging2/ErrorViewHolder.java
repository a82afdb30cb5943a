package com.vallenix.android.paging2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain RecyclerView.A subclass with no extra fields or logic.
 */
public final class ErrorViewHolder extends RecyclerView.A {
    public ErrorViewHolder(View view) {
        super(view);
    }
}
