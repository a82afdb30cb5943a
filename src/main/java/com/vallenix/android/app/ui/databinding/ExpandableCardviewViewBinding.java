package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Binding;
import unnamed.LayoutIds;
import unnamed.ResourceIds2;
import unnamed.ViewFinder;

/**
 * Binding for expandable_cardview_view. Six child views are required to exist, but only the
 * LinearLayout root is kept.
 */
public final class ExpandableCardviewViewBinding implements Binding{

    @NonNull
    public final LinearLayout rootView;

    public ExpandableCardviewViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableCardviewViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandableCardviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Root is inflated unattached. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.expandable_cardview_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableCardviewViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order. The first missing view leaves its id set and breaks out, so
        // the exception names only that view.
        missingId: {
            id = ResourceIds2.arrow_view;
            ImageView arrowView = ViewFinder.findChildViewById(id, rootView);
            if (arrowView == null) {
                break missingId;
            }

            id = ResourceIds2.collapse_view;
            TextView collapseView = ViewFinder.findChildViewById(id, rootView);
            if (collapseView == null) {
                break missingId;
            }

            id = ResourceIds2.content_container;
            LinearLayout contentContainer = ViewFinder.findChildViewById(id, rootView);
            if (contentContainer == null) {
                break missingId;
            }

            id = ResourceIds2.expandable_cardview_title_custom;
            LinearLayout expandableCardviewTitleCustom = ViewFinder.findChildViewById(id, rootView);
            if (expandableCardviewTitleCustom == null) {
                break missingId;
            }

            id = ResourceIds2.title_container;
            LinearLayout titleContainer = ViewFinder.findChildViewById(id, rootView);
            if (titleContainer == null) {
                break missingId;
            }

            id = ResourceIds2.title_view;
            TextView titleView = ViewFinder.findChildViewById(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ExpandableCardviewViewBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
