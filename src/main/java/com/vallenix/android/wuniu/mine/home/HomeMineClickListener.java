package com.vallenix.android.wuniu.mine.home;

import android.view.View;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.wuniu.common.user.UserLogic;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.SC;

/**
 * Handles a click by passing a callback built from the fragment to UserLogic.requireLogin.
 */
public final class HomeMineClickListener implements View.OnClickListener {
    public final HomeMineFragment fragment;

    public HomeMineClickListener(HomeMineFragment homeMineFragment) {
        this.fragment = homeMineFragment;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = HomeMineFragment.REQUEST_CODE;
        HomeMineFragment homeMineFragment = this.fragment;
        SC.f(homeMineFragment, "this$0");
        UserLogic instance = UserLogic.INSTANCE;
        FbActivity fbActivity = homeMineFragment.getFbActivity();
        SC.e(fbActivity, "fbActivity");
        // The callback is handed to requireLogin rather than run here. The click is tracked only
        // after that call returns.
        HomeMineFragment$renderUser$1$1$1$1 callback = new HomeMineFragment$renderUser$1$1$1$1(homeMineFragment);
        instance.getClass();
        UserLogic.requireLogin(fbActivity, callback);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
