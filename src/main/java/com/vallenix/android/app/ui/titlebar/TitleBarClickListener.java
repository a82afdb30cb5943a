package com.vallenix.android.app.ui.titlebar;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.CaptureRequest2;

/**
 * Dispatches on kind. The target's type must match the kind, or the cast throws
 * ClassCastException.
 */
public final class TitleBarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TitleBarClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                TitleBar titleBar = (TitleBar) target;
                TitleBar.TitleBarListener listener = titleBar.listener;
                // The click is tracked in both branches. Only navigation depends on interceptBack.
                if (listener == null || !listener.interceptBack()) {
                    titleBar.goBack();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            }
            default: {
                // Any other kind: the target is a CaptureRequest2 holding a TitleBar.
                CaptureRequest2 captureRequest = (CaptureRequest2) target;
                captureRequest.titleBar.setRightVisible(false);
                // The id is positive, so setRightImage makes the image visible again. Only the
                // right text stays hidden.
                captureRequest.titleBar.setRightImage(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}
