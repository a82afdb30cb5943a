package unnamed;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.module.ocr.base.CaptureView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** The back button of the picking capture view: leaves the screen as the back key does. */
public final class CaptureClickListener implements View.OnClickListener {
    public final CaptureView.CaptureListener listener;
    public final int kind;

    public CaptureClickListener(CaptureView.CaptureListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = Router.activityOf(view.getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
