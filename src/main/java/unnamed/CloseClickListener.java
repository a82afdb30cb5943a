package unnamed;

import android.view.View;

import com.vallenix.android.common.BaseRuntime;
import com.vallenix.android.wuniu.account.login.activity.LoginSelectActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The close button of the login method screen (shown to tourists only): the login is cancelled
 * ("login.canceled", which the page that asked for it listens to) and the screen closes.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final LoginSelectActivity activity;

    public CloseClickListener(LoginSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseRuntime.sendAppBroadcast("login.canceled");
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
