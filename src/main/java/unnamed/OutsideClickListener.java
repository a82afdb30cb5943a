package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.dialog.AnimatedDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Tap on an AnimatedDialog's container outside its content: cancels the dialog.
 */
public final class OutsideClickListener implements View.OnClickListener {
    public final AnimatedDialog dialog;

    public OutsideClickListener(AnimatedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
