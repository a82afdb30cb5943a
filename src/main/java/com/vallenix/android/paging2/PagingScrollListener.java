package com.vallenix.android.paging2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Asks the view model for the next page as the list nears the end of the paging items. It acts
 * only when the state is LoadedState with hasMore and the layout manager is a LinearLayoutManager.
 */
public final class PagingScrollListener extends RecyclerView.q {

    public final int preloadThreshold = 5;
    public final Pager<Object, Object, RecyclerView.A> pager;

    public PagingScrollListener(Pager<?, ?, ?> pager) {
        this.pager = (Pager<Object, Object, RecyclerView.A>) pager;
    }

    @Override
    public final void a(int i, RecyclerView recyclerView) {
        Pager<Object, Object, RecyclerView.A> pager = this.pager;
        PagingState value = pager.pagingViewModel.stateLiveData.getValue();
        if (value instanceof PagingState.LoadedState) {
            PagingState.LoadedState loadedState = (PagingState.LoadedState) value;
            if (loadedState.hasMore) {
                RecyclerView.m layoutManager = recyclerView.n;
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisiblePosition = ((LinearLayoutManager) layoutManager).U0();
                    List<? extends RecyclerView.Adapter> adapters = pager.concatAdapter.v();
                    int i2 = 0;
                    // Count the items of the adapters placed before the paging adapter
                    for (RecyclerView.Adapter adapter : adapters) {
                        if (adapter instanceof PagingAdapter) {
                            break;
                        }
                        i2 += adapter.e();
                    }
                    // Subtracting i2 makes the position relative to the paging adapter. With
                    // pagingAdapter.e() at 40 and threshold 5, it fires once that relative
                    // position passes 35. Further calls during the load are dropped by
                    // loadNextPage.
                    if (lastVisiblePosition - i2 > pager.pagingAdapter.e() - this.preloadThreshold) {
                        pager.pagingViewModel.loadNextPage();
                    }
                }
            }
        }
    }
}
