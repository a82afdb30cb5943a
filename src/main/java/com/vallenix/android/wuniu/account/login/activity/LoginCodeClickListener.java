/*
 * Handles taps on the send-code button: while status is WAIT, or while the phone does not match
 * the pattern, it only shows a toast; otherwise it asks the companion to send a verification code.
 * The click is reported to analytics on every path.
 */
package com.vallenix.android.wuniu.account.login.activity;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.ToastUtils2;

public final class LoginCodeClickListener implements View.OnClickListener {
    public final LoginCodeActivity activity;

    public LoginCodeClickListener(LoginCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.status == LoginCodeActivity.Status.WAIT) {
            ToastUtils2.show("获取验证码正在冷却中");
        } else if (!activity.phonePattern.matches(activity.phone)) {
            ToastUtils2.show("请输入正确的手机号");
        } else {
            LoginCodeActivity.Companion.seedVerifyCode(activity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
