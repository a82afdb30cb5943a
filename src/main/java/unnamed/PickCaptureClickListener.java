/*
 * On click, asks for read access to external storage on the wrapped capture view's context, hands
 * the result to a PickStoragePermissionCallback built on that same view, and then reports the
 * click to Sensors Data.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.module.ocr.base.PickAndCaptureView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Requests the storage read permission when clicked.
 */
public final class PickCaptureClickListener implements View.OnClickListener {
  public final PickAndCaptureView view;

  @Override
  public final void onClick(View view) {
    // The field is copied to a local because the click parameter, also named view, shadows it.
    PickAndCaptureView captureView = this.view;
    PermissionRequest request = PermissionRequest.with(captureView.getContext());
    request.permission("android.permission.READ_EXTERNAL_STORAGE");
    request.request(new PickStoragePermissionCallback(captureView));
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public PickCaptureClickListener(PickAndCaptureView view) {
    this.view = view;
  }
}
