/*
 * Binds the alert_dialog_default layout. inflate creates the tree, and bind searches below the
 * root for six required children in a fixed order: content, message, negative button,
 * not-alert-again text, positive button, title. The first one missing stops the search and is
 * reported by resource name. When all are found, each is stored in a final field next to the
 * FrameLayout root.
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
 * ViewBinding for alert_dialog_default. It holds the FrameLayout root and six required child views.
 */
public final class AlertDialogDefaultBinding implements ViewBinding{

    @NonNull
    public final FrameLayout rootView;

    /**
     * Children are found with ViewBindings.findChildViewById, which searches the root's
     * descendants but not the root itself.
     */
    @NonNull
    public final ConstraintLayout dialogContent;

    @NonNull
    public final TextView dialogMessage;

    /**
     * Both buttons are ShadowButton; a view of another type under these ids fails with
     * ClassCastException when assigned in bind.
     */
    @NonNull
    public final ShadowButton dialogNegativeBtn;

    @NonNull
    public final TextView dialogNotAlertAgain;

    @NonNull
    public final ShadowButton dialogPositiveBtn;

    @NonNull
    public final TextView dialogTitle;

    public AlertDialogDefaultBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout dialogContent,
            @NonNull TextView dialogMessage, @NonNull ShadowButton dialogNegativeBtn,
            @NonNull TextView dialogNotAlertAgain, @NonNull ShadowButton dialogPositiveBtn,
            @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.dialogContent = dialogContent;
        this.dialogMessage = dialogMessage;
        this.dialogNegativeBtn = dialogNegativeBtn;
        this.dialogNotAlertAgain = dialogNotAlertAgain;
        this.dialogPositiveBtn = dialogPositiveBtn;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds to the parent only on request; attachToParent with
        // a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.alert_dialog_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDialogDefaultBinding bind(@NonNull View rootView) {
        int id;
        // Each step updates id before searching, so whatever breaks out carries the id of the
        // missing view into the exception.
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
            ShadowButton dialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogNegativeBtn == null) {
                break missingId;
            }

            id = ViewIds2.dialog_not_alert_again;
            TextView dialogNotAlertAgain = ViewBindings.findChildViewById(rootView, id);
            if (dialogNotAlertAgain == null) {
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

            // Reached only when all six lookups succeed; the root must be a FrameLayout or the
            // cast throws.
            return new AlertDialogDefaultBinding((FrameLayout) rootView, dialogContent, dialogMessage,
                    dialogNegativeBtn, dialogNotAlertAgain, dialogPositiveBtn, dialogTitle);
        }
        // getResourceName gives the full "package:type/entry" name, so the message names the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
