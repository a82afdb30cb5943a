package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.Binding;
import unnamed.LayoutIds;
import unnamed.ResourceIds2;
import unnamed.ViewFinder;

/**
 * Binding for alert_dialog_vertical. Five child views are required to exist, but only the root is
 * kept.
 */
public final class AlertDialogVerticalBinding implements Binding{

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
        // Root is inflated unattached. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.alert_dialog_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogVerticalBinding bind(@NonNull View rootView) {
        int id;
        // Same checks as the default dialog, without dialog_not_alert_again. The first missing id
        // is the one reported.
        missingId: {
            id = ResourceIds2.dialog_content;
            ConstraintLayout dialogContent = ViewFinder.findChildViewById(id, rootView);
            if (dialogContent == null) {
                break missingId;
            }

            id = ResourceIds2.dialog_message;
            TextView dialogMessage = ViewFinder.findChildViewById(id, rootView);
            if (dialogMessage == null) {
                break missingId;
            }

            id = ResourceIds2.dialog_negative_btn;
            // The negative button is typed as TextView here but as ShadowButton in the default
            // dialog binding.
            TextView dialogNegativeBtn = ViewFinder.findChildViewById(id, rootView);
            if (dialogNegativeBtn == null) {
                break missingId;
            }

            id = ResourceIds2.dialog_positive_btn;
            ShadowButton dialogPositiveBtn = ViewFinder.findChildViewById(id, rootView);
            if (dialogPositiveBtn == null) {
                break missingId;
            }

            id = ResourceIds2.dialog_title;
            TextView dialogTitle = ViewFinder.findChildViewById(id, rootView);
            if (dialogTitle == null) {
                break missingId;
            }

            return new AlertDialogVerticalBinding((FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
