package com.vallenix.android.wuniu.mine.home;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * A row of the Mine tab's menu: runs the row's own action (each action decides whether it needs a
 * login first).
 */
public final class MenuClickListener implements View.OnClickListener {
    public final HomeMineFragment.MenuItem2 item;

    public MenuClickListener(HomeMineFragment.MenuItem2 item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.getOnClick().invoke();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
