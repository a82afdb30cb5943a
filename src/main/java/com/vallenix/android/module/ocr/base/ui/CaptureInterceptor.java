package com.vallenix.android.module.ocr.base.ui;

import com.vallenix.android.module.ocr.base.CaptureActivity;

import java.io.Serializable;

/**
 * Hooks that a route hands to the capture screen (as a Serializable extra): called when the camera
 * view and when the crop view are shown.
 */
public interface CaptureInterceptor extends Serializable {
    void beforeCapture(CaptureActivity activity, boolean auto);

    void beforeCrop(CaptureActivity activity, boolean auto);
}
