package unnamed;

import android.view.View;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click on a ListViewWithLoadMore footer. The list keeps no load-more listener, so the click is
 * only reported to the tracking helper.
 */
public final class LoadMoreClickListener implements View.OnClickListener {
    public final ListViewWithLoadMore listView;

    public LoadMoreClickListener(ListViewWithLoadMore listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
