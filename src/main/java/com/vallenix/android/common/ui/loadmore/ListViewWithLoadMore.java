/*
 * Extends ListView with a footer that shows either a progress bar or a "load more" message, and
 * forwards scroll events to a listener the caller supplies. The view always installs itself as the
 * framework scroll listener, and it keeps any listener set from outside so that it can pass events
 * on. setLoading creates the footer the first time it is called and then switches the footer
 * between its loading and idle states. setAdapter makes sure the footer is attached before the
 * adapter is set. Headers added through the three-argument addHeaderView are recorded, so that
 * their children never open a context menu.
 */
package com.vallenix.android.common.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.WeakHashMap;

import unnamed.LoadMoreClickListener;
import unnamed.OnLoadMoreListener;
import unnamed.ResLayout;
import unnamed.ViewIds2;

@Deprecated
public class ListViewWithLoadMore extends ListView implements AbsListView.OnScrollListener {
    /**
     * This value is stored for every recorded header; only the map's keys are ever read.
     */
    public static final Object LOAD_MORE_MARKER = new Object();
    /**
     * The keys are held weakly, so a header that is otherwise unreferenced does not stay alive
     * just because it was recorded here.
     */
    public final WeakHashMap<View, Object> headerViews = new WeakHashMap<View, Object>();

    /**
     * Receives every forwarded scroll callback; while it is null, events stop at this view.
     */
    public AbsListView.OnScrollListener externalScrollListener;
    public LoadMoreView loadMoreView;

    /**
     * Each constructor calls the superclass setter directly, because the overridden setter would
     * only store the listener and never install it.
     */
    public ListViewWithLoadMore(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public ListViewWithLoadMore(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public final void addHeaderView(View v, Object data, boolean isSelectable) {
        super.addHeaderView(v, data, isSelectable);
        headerViews.put(v, LOAD_MORE_MARKER);
    }

    /**
     * The listener is stored rather than installed, so this view stays the registered listener and
     * forwards each event.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        externalScrollListener = onScrollListener;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE
                && !(loadMoreView != null && loadMoreView.progressBar.getVisibility() == VISIBLE)
                && getLastVisiblePosition() == getCount() - 1) {
            if (loadMoreView != null) {
                loadMoreView.progressBar.getVisibility();
            }
        }
        // The event is forwarded after this view's own check, in every scroll state.
        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * On the first call the footer is inflated, attached and put into the loading state. The
     * branches below then bring it to the requested state, so setLoading(false) on a fresh list
     * leaves it showing the "load more" message.
     */
    public void setLoading(boolean show) {
        if (loadMoreView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            LoadMoreView view = (LoadMoreView) inflater.inflate(ResLayout.view_load_more_footer, null);
            view.progressBar = (ProgressBar) view.findViewById(ViewIds2.loadmore_progress);
            view.messageView = (TextView) view.findViewById(ViewIds2.loadmore_message);
            setLoadMoreView(view);
            loadMoreView.setOnClickListener(new LoadMoreClickListener(this));
            loadMoreView.setLoading(true);
        }

        if (show) {
            // A footer that was just created is already loading, so this step is skipped for it.
            if (!(loadMoreView != null && loadMoreView.progressBar.getVisibility() == VISIBLE)) {
                loadMoreView.setLoading(true);
            }
        } else {
            if (loadMoreView != null && loadMoreView.progressBar.getVisibility() == VISIBLE) {
                loadMoreView.setLoading(false);
            }
        }
    }

    /**
     * Replaces the current footer with the given load-more view.
     *
     * @param loadMoreView
     */
    private void setLoadMoreView(LoadMoreView loadMoreView) {
        // Any earlier footer is removed first, so at most one footer from this class is ever
        // attached.
        if (this.loadMoreView != null) {
            ListAdapter adapter = getAdapter();
            if (adapter != null && !(adapter instanceof HeaderViewListAdapter)) {
                // Detach the adapter while the old footer is removed, then attach it again.
                this.setAdapter(null);
                this.removeFooterView(this.loadMoreView);
                this.loadMoreView = null;
                this.setAdapter(adapter);
            } else {
                this.removeFooterView(this.loadMoreView);
                this.loadMoreView = null;
            }
        }

        // The new footer becomes the tracked one before it is added, so later visibility checks
        // read the right progress bar.
        this.loadMoreView = loadMoreView;
        this.addFooterView(loadMoreView);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        // Intentionally ignored.
    }

    @Override
    public final boolean showContextMenuForChild(View originalView) {
        // findViewById returns the first view with a matching id, so the identity check only
        // succeeds when originalView really lies inside that header.
        for (View headerView : headerViews.keySet()) {
            if (headerView.findViewById(originalView.getId()) == originalView) {
                return false;
            }
        }
        return super.showContextMenuForChild(originalView);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is created before super.setAdapter runs, so the list already has it when the
        // adapter is set.
        if (loadMoreView == null) {
            setLoading(false);
        }
        super.setAdapter(adapter);
    }
}
