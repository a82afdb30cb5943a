/*
 * Adapter that SelectableGroup.setup installs on its three-column grid. GridSpacingDecoration
 * reads its getItemCount to place row gaps.
 */
package com.vallenix.android.ui.selectable;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SelectableItemHolder;
import unnamed.StringUtils;

public final class SelectableAdapter<T> extends RecyclerView.Adapter {

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        throw null;
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every bound holder must be a SelectableItemHolder; a holder of any other type fails this
        // cast with ClassCastException.
        SelectableItemHolder itemHolder = (SelectableItemHolder) holder;
        throw null;
    }

    @Override
    public final int getItemCount() {
        if (StringUtils.isEmpty(null)) {
            throw null;
        }
        return 0;
    }

}
