/*
 * Shows the crop tips dialog before cropping and does nothing before capture. On a retake the
 * dialog is skipped if this instance has already shown it or the don't-show preference is set; a
 * first crop always shows it.
 */
package com.vallenix.android.module.ocr.shenlun;

import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.ui.CaptureInterceptor;

import unnamed.CropTipsDialog;
import unnamed.PrefsCache;

class QuestionOcrInterceptor implements CaptureInterceptor {

    private boolean beforeCropShow;

    public QuestionOcrInterceptor(boolean beforeCropShow) {
        this.beforeCropShow = beforeCropShow;
    }

    @Override
    public void beforeCapture(CaptureActivity activity, boolean retake) {

    }

    @Override
    public void beforeCrop(CaptureActivity activity, boolean retake) {
        if (retake && (beforeCropShow || PrefsCache.get("essay.common.pref", "dont.show.crop.tips", Boolean.FALSE).booleanValue())) {
            return;
        }

        // Set before showing, so later retakes handled by this same instance skip the dialog.
        beforeCropShow = true;
        CropTipsDialog dialog = new CropTipsDialog(activity, activity.dialogManager);
        dialog.show();
    }
}
