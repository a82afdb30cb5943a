package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click listener whose subclasses act in onClick() without the view; the click is reported to the
 * tracking helper after the action.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    public abstract void onClick();

    @Override
    public final void onClick(View view) {
        onClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
