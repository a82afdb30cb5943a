package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;

/**
 * The negative button of an FbAlertDialogFragment: closes the dialog as a cancel, which is
 * broadcast as DIALOG_CANCELED.
 */
public final class NegativeButtonClickListener implements View.OnClickListener {
    public final FbAlertDialogFragment fragment;

    public NegativeButtonClickListener(FbAlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        fragment.dismissAllowingStateLoss();
        fragment.notifyDialogCanceled();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
