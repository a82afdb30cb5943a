/*
 * Binds one entry of the share app list. inflate builds it from Layouts.share_view_item, and bind
 * looks up the icon and then the name, returning a binding only when both are present. The root is
 * cast to LinearLayout, so a root of another type fails with a ClassCastException.
 */
package com.vallenix.android.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.Layouts;
import unnamed.ViewIds2;

/**
 * ViewBinding for one entry in the share app list: an icon and a name inside a LinearLayout.
 */
public final class ShareViewItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView shareAppIcon;

    @NonNull
    public final TextView shareAppName;

    public ShareViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareAppIcon,
                                @NonNull TextView shareAppName) {
        this.rootView = rootView;
        this.shareAppIcon = shareAppIcon;
        this.shareAppName = shareAppName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // With attach true the inflater would return parent, not the item root, so the item is
        // inflated unattached, with params from parent, and added only on request.
        View root = inflater.inflate(Layouts.share_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareViewItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the error after the block names the missing view; for
        // example, with the icon present and the name absent, id holds share_app_name when the
        // block is left.
        missingId: {
            id = ViewIds2.share_app_icon;
            ImageView shareAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareAppIcon == null) {
                break missingId;
            }

            id = ViewIds2.share_app_name;
            TextView shareAppName = ViewBindings.findChildViewById(rootView, id);
            if (shareAppName == null) {
                break missingId;
            }

            return new ShareViewItemBinding((LinearLayout) rootView, shareAppIcon, shareAppName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
