/*
 * Opens the password login page by route when tapped, and reports the tap to Sensors click
 * tracking.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.account.login.activity.LoginSelectActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** "密码登录" on the login method screen. */
public final class SelectPasswordLoginClickListener implements View.OnClickListener {
    public final LoginSelectActivity activity;
    public final int kind;

    public SelectPasswordLoginClickListener(LoginSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The route "/login/password" is resolved by the router bound at start-up, with this
        // activity as the page it is opened from.
        Router.getInstance().open(activity, "/login/password", 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
