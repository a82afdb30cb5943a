/*
 * Inflates or binds the default title bar, whose root must be a ConstraintLayout holding right
 * image, right text, subtitle and title children. Both inflate overloads lead to bind, which
 * checks those children in that order. A binding is constructed only when all four are present,
 * and it keeps none of them.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class TitleBarDefaultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public TitleBarDefaultBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand only when attachToParent is true;
        // parent must then be non-null.
        View root = inflater.inflate(LayoutIds.title_bar_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarDefaultBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exception names the first missing child. For
        // example, if the right image is present but the right text is absent, the message names
        // title_bar_right_text.
        int id = ViewIds2.title_bar_right_img;
        ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (rightImage != null) {
            id = ViewIds2.title_bar_right_text;
            TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightText != null) {
                // The cast runs after the two right-side checks but before the subtitle and title
                // checks. So a root that is not a ConstraintLayout fails with ClassCastException
                // even if those later children are absent.
                ConstraintLayout layout = (ConstraintLayout) rootView;
                id = ViewIds2.title_bar_sub_title;
                TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subTitle != null) {
                    id = ViewIds2.title_bar_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // All four children have been found at this point and are dropped; only
                        // the cast layout is kept.
                        return new TitleBarDefaultBinding(layout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
