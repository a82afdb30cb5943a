/*
 * Serves three screens from one click listener, choosing behavior by the action code given at
 * construction and casting target to the type that code expects. Action 0 re-applies a share
 * dialog's bottom layout, action 1 opens an entry route from the login screen only when the app
 * config reports a dev build, and any other code opens the points mall route. Every branch reports
 * the click to Sensors Data auto-tracking before returning.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.wuniu.account.login.LoginActivity;
import com.vallenix.android.wuniu.mine.points.PointsHomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ClickRouter implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickRouter(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.target;
        // A target whose type does not match its action code fails with ClassCastException at the
        // cast.
        switch (action) {
            case 0:
                ShareDialog shareDialog = (ShareDialog) obj;
                shareDialog.applyBottomLayout(shareDialog.binding.bottomLayout);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                LoginActivity.LoginViewDelegate loginViewDelegate = (LoginActivity.LoginViewDelegate) obj;
                if (FbAppConfig.instance.isDev()) {
                    LoginActivity loginActivity = loginViewDelegate.activityRef.get();
                    // When activityRef.get() returns null no route opens, but the click is still
                    // tracked.
                    if (loginActivity != null) {
                        Router.getInstance().open(loginActivity, "/wuniu/entry", 0);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                PointsHomeActivity pointsHomeActivity = (PointsHomeActivity) obj;
                int defaultValue = PointsHomeActivity.DEFAULT_VALUE;
                Router.getInstance().open(pointsHomeActivity, "/points/mall", 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
