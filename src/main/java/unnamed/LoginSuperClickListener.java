package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.server.ServerSwitchActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The "super login" button of the server switch screen (kept hidden there): opens the login page.
 */
public final class LoginSuperClickListener implements View.OnClickListener {
    public final ServerSwitchActivity activity;

    public LoginSuperClickListener(ServerSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Router.getInstance().open(activity, "/login/router", 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
