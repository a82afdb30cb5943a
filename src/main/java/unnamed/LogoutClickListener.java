package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.common.user.UserLogic;
import com.vallenix.android.wuniu.mine.setting.SettingActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The logout button of the settings screen: the session ends (UserLogic.logout closes the open
 * pages) and the login page opens.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public LogoutClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        UserLogic.INSTANCE.logout();
        Router.getInstance().open(activity, "/login/router", 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
