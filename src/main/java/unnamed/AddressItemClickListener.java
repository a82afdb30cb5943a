/*
 * Click listener for the profile page: action 1 routes to /user/address with request code 0, and
 * every click is then reported to Sensors analytics.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.mine.profile.ProfileActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** The profile's 我的地址 row: opens the address list (action 1 is that row). */
public final class AddressItemClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final int action;

    public AddressItemClickListener(ProfileActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 1) {
            Router.getInstance().open(activity, "/user/address", 0);
        }
        // Tracking runs after the branch, so clicks on an action with no branch are still counted.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
