package com.vallenix.android.wuniu.mine.home;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.Router;

/**
 * The gear on the Mine tab: opens the settings page. Settings needs no login.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final HomeMineFragment fragment;

    public SettingClickListener(HomeMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Router.getInstance().open(fragment.getFbActivity(), "/setting", 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
