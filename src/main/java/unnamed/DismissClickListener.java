/*
 * Handles a click by dismissing an alert dialog fragment and then reporting the click to the
 * analytics auto-tracker.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissClickListener implements View.OnClickListener {
    public final FbAlertDialogFragment dialog;

    public DismissClickListener(FbAlertDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The state-loss variant still dismisses after the host has saved its state, where plain
        // dismiss would throw.
        dialog.dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
