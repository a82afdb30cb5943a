/*
 * On a tap of the retake button, restarts capture on the activity held by the crop listener, then
 * reports the click to analytics.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.module.ocr.base.CropResultCallback;
import com.vallenix.android.module.ocr.base.CropView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** The crop screen's retake button: back to the camera view of the same screen. */
public final class RecaptureClickListener implements View.OnClickListener {
    public final CropView.CropListener listener;
    public final int kind;

    public RecaptureClickListener(CropView.CropListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the listener given to the constructor to be a CropResultCallback. Any
        // other CropListener throws ClassCastException on the click.
        CropResultCallback callback = (CropResultCallback) listener;
        callback.activity.startCapture();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
