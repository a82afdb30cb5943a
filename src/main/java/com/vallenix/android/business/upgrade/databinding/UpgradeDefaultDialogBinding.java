/*
 * View binding for the upgrade dialog layout. inflate builds the view tree without attaching it,
 * adds it to the parent if asked, and hands it to bind. bind looks up each required child by id in
 * a fixed order and throws an exception naming the first one that is missing. Once binding
 * succeeds, only the root view is kept.
 */
package com.vallenix.android.business.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.Ids;
import unnamed.Layouts;

public final class UpgradeDefaultDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Receives the looked-up children but stores only the root.
     */
    public UpgradeDefaultDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close, @NonNull RelativeLayout relativeLayout, @NonNull TextView upgradeAppVersion, @NonNull TextView upgradeBtn, @NonNull TextView upgradeDesc) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UpgradeDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeDefaultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // so addView is done separately, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(Layouts.upgrade_default_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeDefaultDialogBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so the exception below names the view that was not
        // found.
        int id = Ids.close;
        @Nullable ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (close != null) {
            // The root itself, cast to RelativeLayout, is passed as the relativeLayout argument.
            RelativeLayout uprade = (RelativeLayout) rootView;
            id = Ids.upgrade_app_version;
            @Nullable TextView upgradeAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (upgradeAppVersion != null) {
                id = Ids.upgrade_bottom;
                // upgrade_bottom, and further down upgrade_top, must exist but are not passed to
                // the constructor.
                if (ViewBindings.findChildViewById(rootView, id) != null) {
                    id = Ids.upgrade_btn;
                    @Nullable TextView upgradeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (upgradeBtn != null) {
                        id = Ids.upgrade_desc;
                        @Nullable TextView upgradeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (upgradeDesc != null) {
                            id = Ids.upgrade_top;
                            @Nullable ImageView upgradeTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (upgradeTop != null) {
                                return new UpgradeDefaultDialogBinding((RelativeLayout) rootView, close, uprade, upgradeAppVersion, upgradeBtn, upgradeDesc);
                            }
                        }
                    }
                }
            }
        }
        // For example, if close and upgrade_app_version are found but upgrade_bottom is not, id
        // still holds upgrade_bottom and the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
