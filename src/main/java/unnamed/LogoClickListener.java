package unnamed;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.common.FbAppConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The logo of the login method screen and of the about screen: in dev builds it opens the
 * developer entry, as the logo of the one-click page does; otherwise the tap is only tracked.
 */
public final class LogoClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public LogoClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (FbAppConfig.config.isDev()) {
            Router.getInstance().open(activity, "/wuniu/entry", 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
