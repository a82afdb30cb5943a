/*
 * Gives typed access to the hint view's picture, its text and two text buttons. inflate builds the
 * layout from its resource and then runs bind, which finds the four children or throws, so both
 * paths yield a binding with every field set.
 */
package com.vallenix.android.module.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.R;

/**
 * ViewBinding for the ocr_hint_view layout: a guide picture, its text, OK and "don't show again".
 */
public final class OcrHintViewBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final ImageView imageView;
    @NonNull public final TextView textView;
    @NonNull public final TextView okButton;
    @NonNull public final TextView cancelView;

    private OcrHintViewBinding(View rootView, ImageView imageView, TextView textView, TextView okButton,
            TextView cancelView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.okButton = okButton;
        this.cancelView = cancelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OcrHintViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated against parent without being attached, so parent can supply its
        // layout parameters, and it is added only afterwards when attachToParent is true; in that
        // case parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.ocr_hint_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OcrHintViewBinding bind(@NonNull View rootView) {
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
        TextView okButton = ViewBindings.findChildViewById(rootView, R.id.ok_button);
        // The cancel field is bound to the id cancel and, like the other two buttons here, is a
        // TextView rather than an ImageView.
        TextView cancelView = ViewBindings.findChildViewById(rootView, R.id.cancel);
        if (imageView == null || textView == null || okButton == null || cancelView == null) {
            throw new NullPointerException("Missing required view in ocr_hint_view");
        }
        return new OcrHintViewBinding(rootView, imageView, textView, okButton, cancelView);
    }
}
