/*
 * Binds the refresh header's root LinearLayout with its arrow, loading image and text. inflate
 * builds the header layout and passes it to bind, which looks the three children up in order and
 * builds the binding only when all are found. Unlike the other bindings here, the constructor is
 * public, so a caller can also assemble one from views it already holds.
 */
package com.vallenix.android.paging.databinding;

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

import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Binding of the pull-down refresh header: the arrow shown while pulling, the loading image shown
 * while refreshing, and the prompt text.
 */
public final class PullDownRefreshHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView loading;

    @NonNull
    public final TextView text;

    public PullDownRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
                                        @NonNull ImageView loading, @NonNull TextView text) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.loading = loading;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PullDownRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot turn the root's layout attributes into layout
        // parameters, and the caller has to add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PullDownRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pull_down_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullDownRefreshHeaderBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup fails the message names the
        // first missing view: with arrow found and loading missing, it names the loading id.
        int id = ViewIds.arrow;
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow != null) {
            id = ViewIds.loading;
            ImageView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
                id = ViewIds.text;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    // The root is cast to LinearLayout, so a root of any other class fails here
                    // with a ClassCastException.
                    return new PullDownRefreshHeaderBinding((LinearLayout) rootView, arrow, loading, text);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
