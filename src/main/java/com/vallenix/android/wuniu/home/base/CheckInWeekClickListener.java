/*
 * Handles a click on a check-in week cell: it hands a check-in action built from its captured
 * fragment, list and week index to the login gate, then reports the click for tracking.
 */
package com.vallenix.android.wuniu.home.base;

import android.view.View;

import com.vallenix.android.wuniu.common.user.UserLogic;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public final class CheckInWeekClickListener implements View.OnClickListener {
    public final HomeBaseFragment fragment;
    /**
     * Stored by reference, so later changes to the list are seen when a click happens.
     */
    public final List checkInWeekInfos;
    public final int weekIndex;

    public CheckInWeekClickListener(HomeBaseFragment fragment, List checkInWeekInfos, int weekIndex) {
        this.fragment = fragment;
        this.checkInWeekInfos = checkInWeekInfos;
        this.weekIndex = weekIndex;
    }

    @Override
    public final void onClick(View view) {
        HomeBaseFragment homeBaseFragment = this.fragment;
        List checkInWeekInfos = this.checkInWeekInfos;
        UserLogic.requireLogin(homeBaseFragment.getFbActivity(), new CheckInClickAction(homeBaseFragment, checkInWeekInfos, this.weekIndex));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
