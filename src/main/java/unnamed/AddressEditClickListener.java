/*
 * Click handler on the address manager screen. It opens the address-editing route and then reports
 * the click to the analytics auto-tracker.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.address.activity.AddressManagerActivity;
import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class AddressEditClickListener implements View.OnClickListener {
    public final AddressManagerActivity activity;

    public AddressEditClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddressManagerActivity activity = this.activity;
        // Kotlin null check on the captured activity. It throws, naming this$0, if the activity is
        // null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Router.getInstance().open(activity, "/user/edit/address", 0);
        // Tracking runs after the navigation request and receives the clicked view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
