package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.address.activity.AddressManagerActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class AddressEditClickListener implements View.OnClickListener {
    public final AddressManagerActivity activity;

    public AddressEditClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int flags = AddressManagerActivity.FLAGS;
        AddressManagerActivity activity = this.activity;
        KotlinChecks.checkParamNotNull(activity, "this$0");
        Router.getInstance().open(activity, "/user/edit/address", 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
