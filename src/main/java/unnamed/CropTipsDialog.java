/*
 * Fills a transparent dialog with the crop guide picture and a line of text, and wires two
 * controls that both close it; only one of them also records the opt-out.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.ocr.databinding.OcrHintViewBinding;
import com.vallenix.android.viewbinding.ViewBinding;

/**
 * How to crop an answer photo; "don't show again" keeps it from showing on retakes
 * (essay.common.pref / dont.show.crop.tips).
 */
public final class CropTipsDialog extends BaseDialog {
    @ViewBinding
    OcrHintViewBinding binding;

    public CropTipsDialog(Context context, DialogManager dialogManager) {
        super(context, dialogManager, null, Styles.Dialog_Transparent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.imageView.setImageResource(DrawableRes2.orc_crop_guide);
        binding.textView.setText("拖动裁剪框四角，只框选作答内容");
        binding.okButton.setOnClickListener(v -> dismiss());
        // Dismisses first, then stores true under dont.show.crop.tips in the essay.common.pref
        // file; the OK button stores nothing, so the dialog can appear again.
        binding.cancelView.setOnClickListener(v -> {
            dismiss();
            PrefsCache.write("essay.common.pref", "dont.show.crop.tips", true);
        });
    }
}
