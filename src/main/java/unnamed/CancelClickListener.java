package unnamed;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.module.ocr.base.CaptureView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** The camera view's cancel button: closes the capture screen with no result. */
public final class CancelClickListener implements View.OnClickListener {
    public final CaptureView.CaptureListener listener;
    public final int kind;

    public CancelClickListener(CaptureView.CaptureListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = Router.activityOf(view.getContext());
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
