/*
 * Wraps an existing title-bar view after checking that its back button, back image and left text
 * children exist. There is no inflate method, so callers must pass a view that was already
 * inflated. The root is stored as a plain View, so no cast on it can fail.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;


public final class TitleBarBackViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public TitleBarBackViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBackViewBinding bind(@NonNull View rootView) {
        // The checks run in a fixed order: back button, then back image, then left text. id is
        // updated before each lookup, so the exception reports the first child that is missing.
        int id = ViewIds2.title_bar_back_btn;
        FrameLayout backButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = ViewIds2.title_bar_back_img;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImage != null) {
                id = ViewIds2.title_bar_left_text;
                TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (leftText != null) {
                    // The children that were found are discarded; only rootView is stored.
                    return new TitleBarBackViewBinding(rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
