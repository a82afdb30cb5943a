package unnamed;

import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout;
import com.vallenix.android.wuniu.home.base.HomeBaseFragment;

/**
 * Told by the home tab's pull-down layout when a pull starts a refresh: reloads the points and the
 * check-in weeks.
 */
public final class PullRefreshListener implements PullDownRefreshLayout.OnStateListener {
    public final HomeBaseFragment fragment;

    public PullRefreshListener(HomeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged() {
        fragment.loadData(true);
    }
}
