package com.vallenix.android.app.ui.titlebar;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Back click of a TitleBar (kind 0). The target must be a TitleBar, or the cast throws
 * ClassCastException. The capture-screen click that used to share this class lives in
 * ActivityClickDispatcher.
 */
public final class TitleBarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TitleBarClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        TitleBar titleBar = (TitleBar) target;
        TitleBar.TitleBarListener listener = titleBar.listener;
        // The click is tracked in both branches. Only navigation depends on interceptBack.
        if (listener == null || !listener.interceptBack()) {
            titleBar.goBack();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
