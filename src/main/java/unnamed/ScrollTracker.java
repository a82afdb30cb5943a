package unnamed;

import android.widget.AbsListView;

/**
 * The last scroll state a MagicListView reported.
 */
public final class ScrollTracker {
    public int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
}
