/*
 * Binds the single text view of the ongoing layout, either by inflating the layout through inflate
 * or from an existing root through bind; both paths go through bind, which checks that the text
 * view exists before building the binding.
 */
package com.vallenix.android.module.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.R;

/**
 * ViewBinding for the ocr_ongoing layout: the "recognising" dialog and its countdown text.
 */
public final class OcrOngoingBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final TextView descView;

    private OcrOngoingBinding(View rootView, TextView descView) {
        this.rootView = rootView;
        this.descView = descView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OcrOngoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // As in the other bindings, parent only lends layout parameters here and must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.ocr_ongoing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OcrOngoingBinding bind(@NonNull View rootView) {
        TextView descView = ViewBindings.findChildViewById(rootView, R.id.desc_view);
        // A layout without desc_view throws here, so descView is never null in a returned binding.
        if (descView == null) {
            throw new NullPointerException("Missing required view in ocr_ongoing");
        }
        return new OcrOngoingBinding(rootView, descView);
    }
}
