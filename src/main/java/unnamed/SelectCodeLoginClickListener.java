/*
 * Opens the verification-code login page through the app router when tapped, then reports the
 * click to Sensors analytics.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.account.login.activity.LoginSelectActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** "验证码登录" on the login method screen. */
public final class SelectCodeLoginClickListener implements View.OnClickListener {
    public final LoginSelectActivity activity;
    public final int kind;

    public SelectCodeLoginClickListener(LoginSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Router.getInstance() returns the router bound at start-up, and this activity is the
        // context the login page is opened from.
        Router.getInstance().open(activity, "/login/code", 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
