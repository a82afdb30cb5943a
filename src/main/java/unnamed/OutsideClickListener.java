/*
 * Cancels the dialog when its outer container is tapped, then reports the click to Sensors
 * analytics auto-tracking.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Tap on a dialog's container outside its content: cancels the dialog.
 */
public final class OutsideClickListener implements View.OnClickListener {
    public final BaseDialog dialog;

    public OutsideClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * kind is taken only to match this call form; the dialog is stored just as in the one-argument
     * constructor.
     */
    public OutsideClickListener(BaseDialog dialog, int kind) {
        this(dialog);
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
