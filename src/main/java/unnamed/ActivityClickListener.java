package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.server.ServerSwitchActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Screen clicks chosen by kind; target must have the type its kind casts it to. Kind 1: a tap on
 * the server switch screen's background closes it.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ((ServerSwitchActivity) target).finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
