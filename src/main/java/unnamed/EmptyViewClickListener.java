package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Takes taps on an empty-result view, so that they do not reach what lies under it.
 */
public final class EmptyViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
