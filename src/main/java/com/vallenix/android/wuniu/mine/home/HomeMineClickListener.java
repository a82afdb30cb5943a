/*
 * Click handler on the mine home screen that puts the profile edit action behind a login
 * requirement. It builds a ProfileEditClick callback for the fragment and passes it, with the
 * fragment's activity, to UserLogic.requireLogin. It then reports the click to the analytics
 * tracker.
 */
package com.vallenix.android.wuniu.mine.home;

import android.view.View;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.wuniu.common.user.UserLogic;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class HomeMineClickListener implements View.OnClickListener {
    public final HomeMineFragment fragment;

    public HomeMineClickListener(HomeMineFragment homeMineFragment) {
        this.fragment = homeMineFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeMineFragment homeMineFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeMineFragment, "this$0");
        UserLogic instance = UserLogic.INSTANCE;
        FbActivity fbActivity = homeMineFragment.getFbActivity();
        Intrinsics.checkNotNullExpressionValue(fbActivity, "fbActivity");
        ProfileEditClick callback = new ProfileEditClick(homeMineFragment);
        // getClass on the instance only forces a null check of UserLogic.INSTANCE; requireLogin
        // itself is called statically.
        instance.getClass();
        UserLogic.requireLogin(fbActivity, callback);
        // Runs after requireLogin returns, so the click is tracked once the login request has been
        // issued.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
