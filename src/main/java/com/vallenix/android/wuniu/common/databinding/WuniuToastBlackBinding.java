/*
 * Binds the black toast layout. bind requires a dialog_message child of type ShadowButton, and
 * only the FrameLayout root is kept. inflate always inflates unattached and adds the view to the
 * parent only when asked.
 */
package com.vallenix.android.wuniu.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.CommonLayout;
import unnamed.ViewIds2;

public final class WuniuToastBlackBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    public WuniuToastBlackBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WuniuToastBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WuniuToastBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(CommonLayout.wuniu_toast_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WuniuToastBlackBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The message view is looked up only to prove it exists; callers reach it through the
            // root.
            id = ViewIds2.dialog_message;
            ShadowButton message = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                // Leaving the labelled block turns a missing message view into the exception
                // below, named by its resource.
                break missingId;
            }
            return new WuniuToastBlackBinding((FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
