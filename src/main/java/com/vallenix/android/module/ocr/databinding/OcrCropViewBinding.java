/*
 * Binds the crop screen's views under an inflated root: the crop image view, a tips text and three
 * image buttons. Only bind creates an instance, so a binding it returns always has all five views.
 */
package com.vallenix.android.module.ocr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;

import unnamed.R;

/**
 * ViewBinding for the ocr_crop_view layout, merged into a CropView.
 */
public final class OcrCropViewBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final CropImageView cropImageView;
    @NonNull public final TextView cropTipsView;
    @NonNull public final ImageView rotateView;
    @NonNull public final ImageView recaptureView;
    @NonNull public final ImageView cropView;

    private OcrCropViewBinding(View rootView, CropImageView cropImageView, TextView cropTipsView,
            ImageView rotateView, ImageView recaptureView, ImageView cropView) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.cropTipsView = cropTipsView;
        this.rotateView = rotateView;
        this.recaptureView = recaptureView;
        this.cropView = cropView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OcrCropViewBinding bind(@NonNull View rootView) {
        // The crop image view is looked up under crop_view, while the field named cropView is the
        // button under the id crop; renaming either id in the layout must keep the two apart.
        CropImageView cropImageView = ViewBindings.findChildViewById(rootView, R.id.crop_view);
        TextView cropTipsView = ViewBindings.findChildViewById(rootView, R.id.crop_tips);
        ImageView rotateView = ViewBindings.findChildViewById(rootView, R.id.rotate);
        ImageView recaptureView = ViewBindings.findChildViewById(rootView, R.id.recapture);
        ImageView cropView = ViewBindings.findChildViewById(rootView, R.id.crop);
        // A missing id stops bind with a NullPointerException that names the layout but not the
        // id, so a layout change that drops or renames one of these ids fails here at bind time
        // rather than later, when the view is used.
        if (cropImageView == null || cropTipsView == null || rotateView == null
                || recaptureView == null || cropView == null) {
            throw new NullPointerException("Missing required view in ocr_crop_view");
        }
        return new OcrCropViewBinding(rootView, cropImageView, cropTipsView, rotateView, recaptureView,
                cropView);
    }
}
