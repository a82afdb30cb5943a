/*
 * RecyclerView view holder that holds only its item view, with no extra logic.
 */
package com.vallenix.android.paging2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RetryViewHolder extends RecyclerView.ViewHolder {
    public RetryViewHolder(View view) {
        super(view);
    }
}
