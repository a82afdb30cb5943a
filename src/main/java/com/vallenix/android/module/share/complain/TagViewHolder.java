/*
 * Plain view holder wrapping the ShadowButton that TagAdapter creates for each tag cell.
 */
package com.vallenix.android.module.share.complain;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.shadow.ShadowButton;

public final class TagViewHolder extends RecyclerView.ViewHolder {
    public TagViewHolder(ShadowButton shadowButton) {
        super(shadowButton);
    }
}
