/*
 * Click handler for an ActionBar's back button. It calls goBack on the bar it was built with, then
 * passes the clicked view to SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package com.vallenix.android.app.ui.titlebar;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ActionBarBackListener implements View.OnClickListener {

    public final ActionBar actionBar;

    public ActionBarBackListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public final void onClick(View v) {
        actionBar.goBack();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
