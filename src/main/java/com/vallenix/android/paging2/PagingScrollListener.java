package com.vallenix.android.paging2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Asks the view model for the next page as the list nears the end of the paging items. It acts
 * only when the state is LoadedState with hasMore and the layout manager is a LinearLayoutManager.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {

    public final int preloadThreshold = 5;
    public final Pager<Object, Object, RecyclerView.ViewHolder> pager;

    public PagingScrollListener(Pager<?, ?, ?> pager) {
        this.pager = (Pager<Object, Object, RecyclerView.ViewHolder>) pager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Pager<Object, Object, RecyclerView.ViewHolder> pager = this.pager;
        PagingState value = pager.pagingViewModel.stateLiveData.getValue();
        if (value instanceof PagingState.LoadedState) {
            PagingState.LoadedState loadedState = (PagingState.LoadedState) value;
            if (loadedState.hasMore) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters = pager.concatAdapter.getAdapters();
                    int i2 = 0;
                    // Count the items of the adapters placed before the paging adapter
                    for (RecyclerView.Adapter adapter : adapters) {
                        if (adapter instanceof PagingAdapter) {
                            break;
                        }
                        i2 += adapter.getItemCount();
                    }
                    // Subtracting i2 makes the position relative to the paging adapter. With
                    // pagingAdapter.getItemCount() at 40 and threshold 5, it fires once that relative
                    // position passes 35. Further calls during the load are dropped by
                    // loadNextPage.
                    if (lastVisiblePosition - i2 > pager.pagingAdapter.getItemCount() - this.preloadThreshold) {
                        pager.pagingViewModel.loadNextPage();
                    }
                }
            }
        }
    }
}
