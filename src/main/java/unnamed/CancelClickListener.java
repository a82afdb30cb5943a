package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.vallenix.android.module.ocr.base.CaptureView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The camera view's cancel button: closes the capture screen with no result. Made with a dialog
 * (the photo chooser's cancel button), it cancels that dialog.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final CaptureView.CaptureListener listener;
    public final int kind;
    public Dialog dialog;

    public CancelClickListener(Dialog dialog) {
        this(null, 0);
        this.dialog = dialog;
    }

    public CancelClickListener(CaptureView.CaptureListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Activity activity = Router.activityOf(view.getContext());
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
