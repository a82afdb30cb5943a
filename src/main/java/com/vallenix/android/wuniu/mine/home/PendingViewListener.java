package com.vallenix.android.wuniu.mine.home;

import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout;

/**
 * Told by the Mine tab's pull-down layout when a pull starts a refresh: reloads the user from the
 * server and redraws it.
 */
public final class PendingViewListener implements PullDownRefreshLayout.OnStateListener {
    public final HomeMineFragment fragment;

    public PendingViewListener(HomeMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged() {
        fragment.initLoad(false);
    }
}
