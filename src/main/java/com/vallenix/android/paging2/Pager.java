/*
 * Connects a PagingViewModel to a RecyclerView. The item adapter and a footer adapter are joined
 * in a ConcatAdapter, a scroll listener requests later pages, and observers on the view model's
 * data and state LiveData are bound to the lifecycle owner. Builder checks inputs, supplies a
 * layout manager and footer factory when they are missing, and then constructs the Pager. The
 * constructor does all the wiring and starts the first refresh. Load sizes pass from the builder
 * into the view model fields before any load begins.
 */
package com.vallenix.android.paging2;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import unnamed.CollectionUtils;
import unnamed.DataObserver;
import unnamed.InitRetryCallback;
import unnamed.NextRetryCallback;
import unnamed.StateObserver;

public final class Pager<T, Key, VH extends RecyclerView.ViewHolder> {
    public final LifecycleOwner lifecycleOwner;
    public final PagingViewModel<T, Key> pagingViewModel;
    public final PagingAdapter<T, VH> pagingAdapter;
    public final PagingFooterAdapter footerAdapter;
    /**
     * The scroll listener reads this adapter list to find how many items come before the paging
     * adapter.
     */
    public final ConcatAdapter concatAdapter;

    public Pager(LifecycleOwner lifecycleOwner, RecyclerView recyclerView, PagingViewModel<T, Key> pagingViewModel, PagingAdapter<T, VH> pagingAdapter, PagingFooterAdapter.FooterFactory footerFactory, int pageSize, int prefetchSize) {
        this.lifecycleOwner = lifecycleOwner;
        this.pagingViewModel = pagingViewModel;
        this.pagingAdapter = pagingAdapter;
        // The builder's pageSize becomes the view model's initialLoadSize, which refresh uses, and
        // prefetchSize becomes its pageSize, which loadNextPage uses. Both are set here before
        // refresh runs below.
        pagingViewModel.initialLoadSize = pageSize;
        pagingViewModel.pageSize = prefetchSize;
        this.concatAdapter = new ConcatAdapter();
        // Appends the paging adapter; the ConcatAdapter is new, so it sits at 0. An adapter
        // already wrapped is not added a second time.
        this.concatAdapter.addAdapter(pagingAdapter);
        // The footer adapter receives two retry callbacks that each hold this Pager.
        this.footerAdapter = new PagingFooterAdapter(footerFactory, new InitRetryCallback(this), new NextRetryCallback(this));
        // Append the footer adapter after the paging adapter
        this.concatAdapter.addAdapter(this.footerAdapter);
        // Only when a recyclerView is present are the adapters attached and a scroll listener
        // added to request later pages. build() rejects a null one before reaching here.
        if (recyclerView != null) {
            recyclerView.setAdapter(this.concatAdapter);
            recyclerView.addOnScrollListener(new PagingScrollListener(this));
        }
        // Both observers are tied to lifecycleOwner, so LiveData delivers updates only while it is
        // at least started and drops the observers once it is destroyed.
        pagingViewModel.dataLiveData.observe(lifecycleOwner, new DataObserver<>(this));
        pagingViewModel.stateLiveData.observe(lifecycleOwner, new StateObserver(this));
        // Starts the first INIT load with keepData false, so InitCallback clears any existing list
        // when results arrive. If the view model is already in a LoadingState, refresh returns
        // without loading.
        pagingViewModel.refresh(false);
    }

    public static final class Builder<T, Key, VH extends RecyclerView.ViewHolder> {
        public LifecycleOwner lifecycleOwner;
        public PagingViewModel<T, Key> pagingViewModel;
        public PagingAdapter<T, VH> pagingAdapter;
        public PagingFooterAdapter.FooterFactory footerFactory;
        public RecyclerView recyclerView;
        /**
         * Both sizes default to 20. The constructor shows which view model field each one sets.
         */
        public int pageSize = 20;
        public int prefetchSize = 20;

        /**
         * Checks recyclerView, lifecycleOwner, pagingViewModel and pagingAdapter in that order and
         * throws IllegalArgumentException for the first one that is null. It then fills in
         * defaults and constructs the Pager, whose constructor attaches the adapters and observers
         * and starts loading.
         */
        public final void build() {
            String simpleName = Pager.class.getSimpleName();
            if (recyclerView == null) {
                String message = String.format("build %s failed, recyclerView and viewpager must have one not null!", Arrays.copyOf(new Object[]{simpleName}, 1));
                throw new IllegalArgumentException(message);
            }
            if (lifecycleOwner == null) {
                String message = String.format("build %s failed, lifecycleOwner is null!", Arrays.copyOf(new Object[]{simpleName}, 1));
                throw new IllegalArgumentException(message);
            }
            if (pagingViewModel == null) {
                String message = String.format("build %s failed, pagingViewModel is null!", Arrays.copyOf(new Object[]{simpleName}, 1));
                throw new IllegalArgumentException(message);
            }
            if (pagingAdapter == null) {
                String message = String.format("build %s failed, pagingAdapter is null!", Arrays.copyOf(new Object[]{simpleName}, 1));
                throw new IllegalArgumentException(message);
            }
            // PagingScrollListener only preloads with a LinearLayoutManager, so one is set when
            // the recyclerView has none. Any value already there is left alone.
            if (recyclerView.getLayoutManager() == null) {
                View view = recyclerView;
                recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            }
            // The default factory is written back to the builder field, so a later build on the
            // same builder reuses it.
            if (footerFactory == null) {
                footerFactory = new DefaultFooter();
            }
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            RecyclerView recyclerView = this.recyclerView;
            PagingViewModel<T, Key> pagingViewModel = this.pagingViewModel;
            PagingAdapter<T, VH> pagingAdapter = this.pagingAdapter;
            PagingFooterAdapter.FooterFactory footerFactory = this.footerFactory;
            new Pager(lifecycleOwner, recyclerView, pagingViewModel, pagingAdapter, footerFactory, this.pageSize, this.prefetchSize);
            // Never taken: the checked collection is always null, which counts as empty
            if (!CollectionUtils.isEmpty(null)) {
                throw null;
            }
            if (!CollectionUtils.isEmpty(null)) {
                throw null;
            }
        }

        public Builder<T, Key, VH> setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public Builder<T, Key, VH> setPagingViewModel(PagingViewModel<T, Key> pagingViewModel) {
            this.pagingViewModel = pagingViewModel;
            return this;
        }

        public Builder<T, Key, VH> setPagingAdapter(PagingAdapter<T, VH> pagingAdapter) {
            this.pagingAdapter = pagingAdapter;
            return this;
        }

        public Builder<T, Key, VH> setFooterIFactory(PagingFooterAdapter.FooterFactory footerFactory) {
            this.footerFactory = footerFactory;
            return this;
        }

        public Builder<T, Key, VH> setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder<T, Key, VH> setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder<T, Key, VH> setPrefetchSize(int prefetchSize) {
            this.prefetchSize = prefetchSize;
            return this;
        }
    }

    public interface LoadCallback {
        void onError();
        void onStart();
        void onSuccess();
    }

    public Pager() {
        throw null;
    }
}
