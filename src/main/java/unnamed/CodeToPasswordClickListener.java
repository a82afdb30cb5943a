/*
 * On a tap, opens "/login/password", finishes the code login activity, then reports the click to
 * analytics.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.account.login.activity.LoginCodeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * "密码登录" on the code login screen: the password login screen takes its place.
 */
public final class CodeToPasswordClickListener implements View.OnClickListener {
    public final LoginCodeActivity activity;

    public CodeToPasswordClickListener(LoginCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Router.getInstance().open(activity, "/login/password", 0);
        // Finishing after opening puts the password screen in this screen's place, rather than
        // stacking it on top.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
