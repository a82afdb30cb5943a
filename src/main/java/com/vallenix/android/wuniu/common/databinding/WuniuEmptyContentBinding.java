/*
 * Binds the empty-state layout. inflate loads it unattached, and bind checks for an icon, a
 * subtitle and a title in that order. It throws with the resource name of the first view missing.
 * Only the two text views and the LinearLayout root are kept.
 */
package com.vallenix.android.wuniu.common.databinding;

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

import unnamed.CommonLayout;
import unnamed.ViewIds2;

public final class WuniuEmptyContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView subTitleView;
    @NonNull
    public final TextView titleView;

    /**
     * The first TextView argument is the subtitle and the second is the title, the order bind
     * passes them in.
     */
    public WuniuEmptyContentBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootLayout = linearLayout;
        this.subTitleView = textView;
        this.titleView = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WuniuEmptyContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WuniuEmptyContentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Added to the parent only when attachToParent is true; a null parent with true throws at
        // addView.
        View inflate = layoutInflater.inflate(CommonLayout.wuniu_empty_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static WuniuEmptyContentBinding bind(@NonNull View view) {
        // The icon must be present, but the binding does not store it.
        int id = ViewIds2.empty_icon;
        if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
            id = ViewIds2.empty_sub_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds2.empty_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // Throws ClassCastException if the layout root is not a LinearLayout.
                    return new WuniuEmptyContentBinding((LinearLayout) view, textView, textView2);
                }
            }
        }
        // id is the last lookup tried; for example, a missing empty_sub_title stops the chain
        // there, and the message names that id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
