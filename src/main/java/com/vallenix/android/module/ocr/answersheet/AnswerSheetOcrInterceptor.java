/*
 * Shows a hint dialog with an image before capture and before cropping. Automatic calls show each
 * hint at most once per interceptor instance, and not at all once the user has disabled it. A call
 * with auto false shows it regardless. Dismissing through the cancel view stores a disable flag
 * under the hint's key in a shared preference file, which later automatic calls read.
 */
package com.vallenix.android.module.ocr.answersheet;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.ui.CaptureInterceptor;
import com.vallenix.android.module.ocr.databinding.OcrHintViewBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.DrawableRes2;
import unnamed.PrefsCache;
import unnamed.Styles;

public class AnswerSheetOcrInterceptor implements CaptureInterceptor {
    private static final String KEY_DISABLE_CAPTURE_GUIDE = "key_disable_capture_guide";
    private static final String KEY_DISABLE_CROP_GUIDE = "key_disable_crop_guide";

    /**
     * Per-instance "already shown" flags. Marking them transient keeps them out of Java
     * serialization, so a deserialized copy starts with both false.
     */
    private transient boolean beforeCaptureShow;
    private transient boolean beforeCropShow;

    @Override
    public void beforeCapture(CaptureActivity activity, boolean auto) {
        // An automatic call shows the guide only once and only while it is not disabled
        if (auto) {
            if (beforeCaptureShow) {
                return;
            }
            if (PrefsCache.get("com.vallenix.android.module.ocr.pref",
                    KEY_DISABLE_CAPTURE_GUIDE, Boolean.FALSE).booleanValue()) {
                return;
            }
        }
        // Set even on manual calls, so a later automatic call is skipped.
        beforeCaptureShow = true;
        new HintDialog(activity, activity.dialogManager, DrawableRes2.orc_capture_guide,
                "请将答题卡四角4个黑色圆点全部拍进\n矩形拍摄框中", KEY_DISABLE_CAPTURE_GUIDE).show();
    }

    @Override
    public void beforeCrop(CaptureActivity activity, boolean auto) {
        // Same rule as beforeCapture, with its own flag and preference key.
        if (auto) {
            if (beforeCropShow) {
                return;
            }
            if (PrefsCache.get("com.vallenix.android.module.ocr.pref",
                    KEY_DISABLE_CROP_GUIDE, Boolean.FALSE).booleanValue()) {
                return;
            }
        }
        beforeCropShow = true;
        new HintDialog(activity, activity.dialogManager, DrawableRes2.orc_crop_guide,
                "保证识别准确度，请拖动剪裁框四角，\n去除答题卡以外无关区域", KEY_DISABLE_CROP_GUIDE).show();

    }

    /**
     * Transparent dialog showing an icon and a message. disableKey names the preference written
     * when the user opts out.
     */
    public static final class HintDialog extends BaseDialog {
        @ViewBinding
        OcrHintViewBinding binding;

        public final int iconRes;

        public final String message;
        public final String disableKey;

        public HintDialog(@NonNull Context context, DialogManager dialogManager, int iconRes,
                          String message, String disableKey) {
            super(context, dialogManager, null, Styles.Dialog_Transparent);
            this.iconRes = iconRes;
            this.message = message;
            this.disableKey = disableKey;
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding.imageView.setImageResource(iconRes);
            binding.textView.setText(message);
            binding.okButton.setOnClickListener(v -> dismiss());
            // Cancel both closes the dialog and disables this hint for future automatic calls,
            // while the OK button only closes it.
            binding.cancelView.setOnClickListener(v -> {
                dismiss();
                PrefsCache.write("com.vallenix.android.module.ocr.pref", disableKey, true);
            });
        }
    }
}
