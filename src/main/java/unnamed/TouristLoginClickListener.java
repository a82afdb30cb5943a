package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.account.login.LoginUtils;
import com.vallenix.android.wuniu.account.login.activity.LoginSelectActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * "游客登录" on the login method screen (moved out of ActivityClickDispatcher, whose other cases
 * belong to other screens): a tourist login, then the home page.
 */
public final class TouristLoginClickListener implements View.OnClickListener {
    public final LoginSelectActivity activity;

    public TouristLoginClickListener(LoginSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginUtils.INSTANCE.touristLogin(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
