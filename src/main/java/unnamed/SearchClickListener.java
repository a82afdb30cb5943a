package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The only effect of a click is reporting it to SensorsData auto-tracking: set on the empty
 * result view, it takes the taps so that they do not reach what lies under it.
 */
public final class SearchClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
