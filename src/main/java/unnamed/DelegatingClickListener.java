/*
 * One listener class serves two screens, chosen by the kind passed to the constructor. For kind 0
 * the target is cast to the login view delegate; for any other kind it is cast to the points home
 * activity. The target and kind must match, or onClick throws ClassCastException. Each branch
 * reports the click to Sensors Data auto-tracking after its own action.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.common.LocalBroadcasts;
import com.vallenix.android.wuniu.account.login.LoginActivity;
import com.vallenix.android.wuniu.mine.points.PointsHomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Shared click listener: kind 0 cancels the login and closes the login screen,
 * any other kind opens the points record page.
 */
public final class DelegatingClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0: {
        LoginActivity.LoginViewDelegate delegate = (LoginActivity.LoginViewDelegate) target;
        LocalBroadcasts.getInstance();
        LocalBroadcasts.send("login.canceled");
        // The reference may hold no activity, in which case finishing is skipped, but the cancel
        // broadcast has already gone out.
        LoginActivity activity = delegate.activityRef.get();
        if (activity != null) {
          activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      default: {
        PointsHomeActivity activity = (PointsHomeActivity) target;
        Router.getInstance().open(activity, "/points/record", 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
    }
  }

  public DelegatingClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
