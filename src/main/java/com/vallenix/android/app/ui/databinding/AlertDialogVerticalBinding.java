/*
 * Binds the alert_dialog_vertical layout. bind confirms that five children exist below the root
 * (content, message, negative button, positive button, title) and keeps only the FrameLayout root.
 * Unlike the default dialog layout, it does not require a not-alert-again view, and its negative
 * button only needs to be a TextView.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * ViewBinding for alert_dialog_vertical. Five child views are required to exist, but only the root is
 * kept.
 */
public final class AlertDialogVerticalBinding implements ViewBinding{

    @NonNull
    public final FrameLayout rootView;

    public AlertDialogVerticalBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to the parent only when requested, so a null
        // parent with attachToParent true fails.
        View root = inflater.inflate(LayoutIds.alert_dialog_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogVerticalBinding bind(@NonNull View rootView) {
        int id;
        // The id is set before each lookup, so a break reports the first missing view in the
        // listed order.
        missingId: {
            id = ViewIds2.dialog_content;
            ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = ViewIds2.dialog_message;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = ViewIds2.dialog_negative_btn;
            // The generic lookup casts on assignment, so any TextView subclass passes here, while
            // the positive button must be a ShadowButton.
            TextView dialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogNegativeBtn == null) {
                break missingId;
            }

            id = ViewIds2.dialog_positive_btn;
            ShadowButton dialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogPositiveBtn == null) {
                break missingId;
            }

            id = ViewIds2.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // The child references are discarded; callers must find them again from getRoot().
            return new AlertDialogVerticalBinding((FrameLayout) rootView);
        }
        // The message carries the full resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
