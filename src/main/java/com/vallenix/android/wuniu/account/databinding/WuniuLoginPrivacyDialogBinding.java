/*
 * Binds the privacy dialog layout, Layouts.wuniu_login_privacy_dialog, exposing its negative and
 * positive buttons and description text next to the root. bind requires four views, including the
 * title text, which is checked but not kept. inflate creates the tree and then runs bind, so the
 * same checks apply either way.
 */
package com.vallenix.android.wuniu.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.Layouts;
import unnamed.ViewIds;

public final class WuniuLoginPrivacyDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final ShadowButton positiveButton;

    @NonNull
    public final TextView privacyDescText;

    public WuniuLoginPrivacyDialogBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView negativeButton,
                                           @NonNull ShadowButton positiveButton,
                                           @NonNull TextView privacyDescText) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.privacyDescText = privacyDescText;
    }

    @NonNull
    public static WuniuLoginPrivacyDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        // Four lookups run in order, and a break leaves the block for the error path. With both
        // btn_privacy_positive and text_privacy_title missing, btn_privacy_positive is reported.
        missingId: {
            id = ViewIds.btn_privacy_negative;
            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = ViewIds.btn_privacy_positive;
            ShadowButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = ViewIds.text_privacy_desc;
            TextView privacyDescText = ViewBindings.findChildViewById(rootView, id);
            if (privacyDescText == null) {
                break missingId;
            }

            id = ViewIds.text_privacy_title;
            TextView privacyTitleText = ViewBindings.findChildViewById(rootView, id);
            if (privacyTitleText == null) {
                break missingId;
            }

            // negativeButton is a plain TextView while positiveButton is a ShadowButton. The cast
            // throws ClassCastException if the dialog root is not a ConstraintLayout.
            return new WuniuLoginPrivacyDialogBinding((ConstraintLayout) rootView, negativeButton,
                    positiveButton, privacyDescText);
        }
        // id still refers to the failed lookup and is turned into its resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WuniuLoginPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WuniuLoginPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done separately so the returned view is
        // the dialog root itself.
        View view = inflater.inflate(Layouts.wuniu_login_privacy_dialog, parent, false);
        // A true flag requires a non-null parent, and the view is attached before bind validates
        // it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
