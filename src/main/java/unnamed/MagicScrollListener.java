/*
 * Keeps the list's scrollTracker in step with each scroll state change, and at each stop walks all
 * the list's children depth-first, so a MagicView nested anywhere inside a row shows its queued
 * value; other views are skipped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.vallenix.android.magic.MagicListView;

/**
 * Scroll listener every MagicListView installs on itself: records the scroll state, and once the
 * list comes to rest lets each visible MagicView show its queued value.
 */
public final class MagicScrollListener implements AbsListView.OnScrollListener {
    public final MagicListView listView;

    public MagicScrollListener(MagicListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        listView.scrollTracker.scrollState = scrollState;
        // Only the idle state flushes queued values; during touch scrolling and flinging they stay
        // held.
        if (scrollState == SCROLL_STATE_IDLE) {
            for (int i = 0; i < view.getChildCount(); i++) {
                applyPending(view.getChildAt(i));
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Recursion goes down through ViewGroups until it meets a MagicView, whose own children are
     * not searched.
     */
    private static void applyPending(View view) {
        if (view instanceof MagicView) {
            MagicView magicView = (MagicView) view;
            if (magicView.hasPending()) {
                magicView.applyPending();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyPending(group.getChildAt(i));
            }
        }
    }
}
