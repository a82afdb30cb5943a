/*
 * Switches from password login to code login: opens the "/login/code" route through the Router
 * from this activity, finishes the password screen, then reports the click to analytics.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.account.login.activity.LoginPasswordActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * "验证码登录" on the password login screen: the code login screen takes its place.
 */
public final class PasswordToCodeClickListener implements View.OnClickListener {
    public final LoginPasswordActivity activity;
    public final int kind;

    public PasswordToCodeClickListener(LoginPasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Router.getInstance().open(activity, "/login/code", 0);
        // Finished after the route is opened, so back from the code screen does not come back
        // here.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
