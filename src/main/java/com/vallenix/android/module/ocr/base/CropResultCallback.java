/*
 * Holds the CaptureActivity, CropView and bitmap that showCropView passes to the crop view as its
 * CropListener; the interface declares no methods.
 */
package com.vallenix.android.module.ocr.base;

import android.graphics.Bitmap;

public final class CropResultCallback implements CropView.CropListener {
    public final CaptureActivity activity;
    public final CropView cropView;
    public final Bitmap bitmap;

    public CropResultCallback(CaptureActivity activity, CropView cropView, Bitmap bitmap) {
        this.activity = activity;
        this.cropView = cropView;
        this.bitmap = bitmap;
    }
}
