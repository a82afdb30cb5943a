package com.vallenix.android.paging2;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.G;
import androidx.recyclerview.widget.J;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CI;
import unnamed.CollectionUtils;
import unnamed.DataObserver;
import unnamed.InitRetryCallback;
import unnamed.NextRetryCallback;
import unnamed.StableIdChecks;
import unnamed.StateObserver;

/**
 * Joins a PagingViewModel to a RecyclerView through one ConcatAdapter that holds the paging
 * adapter first and the footer adapter after it. It observes the view model's data and state with
 * lifecycleOwner.
 */
public final class Pager<T, Key, VH extends RecyclerView.A> {
    public final CI lifecycleOwner;
    public final PagingViewModel<T, Key> pagingViewModel;
    public final PagingAdapter<T, VH> pagingAdapter;
    public final PagingFooterAdapter footerAdapter;
    public final ConcatAdapter concatAdapter;

    public Pager(CI lifecycleOwner, RecyclerView recyclerView, PagingViewModel<T, Key> pagingViewModel, PagingAdapter<T, VH> pagingAdapter, PagingFooterAdapter.FooterFactory footerFactory, int pageSize, int prefetchSize) {
        this.lifecycleOwner = lifecycleOwner;
        this.pagingViewModel = pagingViewModel;
        this.pagingAdapter = pagingAdapter;
        // pageSize sets the size of the first load (initialLoadSize), and prefetchSize sets the
        // size of every later page.
        pagingViewModel.initialLoadSize = pageSize;
        pagingViewModel.pageSize = prefetchSize;
        this.concatAdapter = new ConcatAdapter(new RecyclerView.Adapter[0]);
        // Append the paging adapter to the end of the concat adapter's wrapper list
        androidx.recyclerview.widget.g controller = this.concatAdapter.d;
        // The index equals the current wrapper count, so the adapter is appended. The
        // ConcatAdapter is new, so the paging adapter sits at 0.
        int index = controller.e.size();
        ArrayList wrappers = controller.e;
        if (index < 0 || index > wrappers.size()) {
            throw new IndexOutOfBoundsException("Index must be between 0 and " + wrappers.size() + ". Given:" + index);
        }
        if (controller.g != ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS) {
            StableIdChecks.checkArgument(pagingAdapter.mHasStableIds,
                    "All sub adapters must have stable ids when stable id mode is ISOLATED_STABLE_IDS or SHARED_STABLE_IDS");
        } else if (pagingAdapter.mHasStableIds) {
            Log.w("ConcatAdapter",
                    "Stable ids in the adapter will be ignored as the ConcatAdapter is configured not to have stable ids");
        }
        // An adapter is matched by reference, and an instance already wrapped is not added a
        // second time.
        int existing = -1;
        for (int k = 0, count = wrappers.size(); k < count; k++) {
            if (((t) wrappers.get(k)).c == pagingAdapter) {
                existing = k;
                break;
            }
        }
        if (existing == -1) {
            G.d lookup = controller.h.a();
            J stableIdStorage = controller.b;
            t wrapper = new t(pagingAdapter, controller, stableIdStorage, lookup);
            wrappers.add(index, wrapper);
            for (WeakReference reference : (ArrayList<WeakReference>) controller.c) {
                RecyclerView attachedView = (RecyclerView) reference.get();
            }
            if (wrapper.e > 0) {
                controller.a.j(controller.b(wrapper), wrapper.e);
            }
            controller.a();
        }
        // The footer is created after the paging adapter is in place, so it is appended behind it.
        // Both retry callbacks receive this Pager.
        this.footerAdapter = new PagingFooterAdapter(footerFactory, new InitRetryCallback(this), new NextRetryCallback(this));
        // Append the footer adapter after the paging adapter
        int footerIndex = controller.e.size();
        wrappers = controller.e;
        if (footerIndex < 0 || footerIndex > wrappers.size()) {
            throw new IndexOutOfBoundsException("Index must be between 0 and " + wrappers.size() + ". Given:" + footerIndex);
        }
        if (controller.g != ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS) {
            StableIdChecks.checkArgument(this.footerAdapter.mHasStableIds,
                    "All sub adapters must have stable ids when stable id mode is ISOLATED_STABLE_IDS or SHARED_STABLE_IDS");
        } else if (this.footerAdapter.mHasStableIds) {
            Log.w("ConcatAdapter",
                    "Stable ids in the adapter will be ignored as the ConcatAdapter is configured not to have stable ids");
        }
        int existingFooter = -1;
        for (int k = 0, count = wrappers.size(); k < count; k++) {
            if (((t) wrappers.get(k)).c == this.footerAdapter) {
                existingFooter = k;
                break;
            }
        }
        if (existingFooter == -1) {
            G.d lookup = controller.h.a();
            J stableIdStorage = controller.b;
            t footerWrapper = new t(this.footerAdapter, controller, stableIdStorage, lookup);
            wrappers.add(footerIndex, footerWrapper);
            for (WeakReference reference : (ArrayList<WeakReference>) controller.c) {
                RecyclerView attachedView = (RecyclerView) reference.get();
            }
            if (footerWrapper.e > 0) {
                controller.a.j(controller.b(footerWrapper), footerWrapper.e);
            }
            controller.a();
        }
        // The constructor accepts a null recyclerView even though Builder rejects one. In that
        // case no adapter is attached and no preloading listener is added.
        if (recyclerView != null) {
            recyclerView.setAdapter(this.concatAdapter);
            recyclerView.h(new PagingScrollListener(this));
        }
        // Observers are bound to lifecycleOwner before the first load starts. refresh(false) does
        // nothing if the state is already LoadingState.
        pagingViewModel.dataLiveData.observe(lifecycleOwner, new DataObserver(this));
        pagingViewModel.stateLiveData.observe(lifecycleOwner, new StateObserver(this));
        pagingViewModel.refresh(false);
    }

    /**
     * Collects the parts of a Pager; build() validates them, fills in defaults and constructs it.
     * pageSize and prefetchSize both default to 20.
     */
    public static final class Builder<T, Key, VH extends RecyclerView.A> {
        public CI lifecycleOwner;
        public PagingViewModel<T, Key> pagingViewModel;
        public PagingAdapter<T, VH> pagingAdapter;
        public PagingFooterAdapter.FooterFactory footerFactory;
        public RecyclerView recyclerView;
        public int pageSize = 20;
        public int prefetchSize = 20;

        /**
         * Throws IllegalArgumentException for the first missing field, checking recyclerView,
         * lifecycleOwner, pagingViewModel and pagingAdapter in that order. The Pager is not
         * returned; the scroll listener added to recyclerView keeps a reference to it.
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
            // recyclerView.n is null. Any value already there is left alone.
            if (recyclerView.n == null) {
                View view = recyclerView;
                view.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
            }
            if (footerFactory == null) {
                footerFactory = new DefaultFooter();
            }
            CI lifecycleOwner = this.lifecycleOwner;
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
