package com.vallenix.android.app.ui.titlebar;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Back click of a TabBar (kind 0). The target must be a TabBar, or the cast throws
 * ClassCastException. The screen click that used to share this class lives in
 * ActivityClickDispatcher.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The click navigates back.
        TabBar tabBar = (TabBar) target;
        tabBar.goBack();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
