package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.vallenix.android.app.ui.titlebar.ActionBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click on one of an ActionBar's menu item views. ActionBarListener declares no callbacks, so the
 * click is only reported to the tracking helper.
 */
public final class ActionBarItemListener implements View.OnClickListener {
    public final ActionBar actionBar;
    public final MenuItem item;

    public ActionBarItemListener(ActionBar actionBar, MenuItem item) {
        this.actionBar = actionBar;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
