/*
 * Click listener that holds a TabBar and passes each clicked view to
 * SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.titlebar.TabBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TabBarClickListener implements View.OnClickListener {
    public final TabBar tabBar;

    public TabBarClickListener(TabBar tabBar) {
        this.tabBar = tabBar;
    }

    @Override
    public final void onClick(View view) {
        // Reading the static field makes sure TabBar is initialized.
        int defaultIndex = TabBar.defaultIndex;

        // The clicked view itself is reported, not the tab bar.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
