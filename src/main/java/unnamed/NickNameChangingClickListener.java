package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.mine.profile.ProfileActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The profile's nickname row: while a new nickname is under review only a toast shows; else the
 * nickname page opens, and the profile reloads the user when it closes.
 */
public final class NickNameChangingClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final boolean changing;

    public NickNameChangingClickListener(ProfileActivity activity, boolean changing) {
        this.activity = activity;
        this.changing = changing;
    }

    @Override
    public void onClick(View view) {
        if (changing) {
            ToastUtils2.show("昵称正在审核中～");
        } else {
            UrlRequest.Builder builder = new UrlRequest.Builder();
            builder.url = "/user/edit/nickname";
            Router.open(activity, builder.build(), result -> activity.initLoad());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
