/*
 * Forwards a click on the title bar to its listener's onRightClick when a listener is set, then
 * reports the click to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final  class TitleBarClickListener implements View.OnClickListener {

   public final TitleBar titleBar;

    public TitleBarClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set or cleared after construction is honored;
        // a null listener skips only the forward, not the tracking.
        TitleBar.TitleBarListener listener = this.titleBar.listener;
        if (listener != null) {
            listener.onRightClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
