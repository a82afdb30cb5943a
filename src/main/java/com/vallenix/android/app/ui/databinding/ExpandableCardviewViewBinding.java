/*
 * Binds the expandable_cardview_view layout. bind requires six children below the root, in
 * alphabetical id order: arrow image, collapse text, content container, custom title layout, title
 * container and title text. A missing child stops binding with an exception naming it. Only the
 * LinearLayout root is stored, so callers must look up the children themselves.
 */
package com.vallenix.android.app.ui.databinding;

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
import unnamed.ViewIds2;

/**
 * ViewBinding for expandable_cardview_view. Six child views are required to exist, but only the
 * LinearLayout root is kept.
 */
public final class ExpandableCardviewViewBinding implements ViewBinding{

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
        // Inflates unattached; addView runs only when attachToParent is true and then needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.expandable_cardview_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableCardviewViewBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so the exception always names the view that was not found.
        missingId: {
            id = ViewIds2.arrow_view;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = ViewIds2.collapse_view;
            TextView collapseView = ViewBindings.findChildViewById(rootView, id);
            if (collapseView == null) {
                break missingId;
            }

            id = ViewIds2.content_container;
            // Three of the required ids must be LinearLayouts, so a different layout class under
            // these ids fails with ClassCastException when assigned.
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ViewIds2.expandable_cardview_title_custom;
            LinearLayout expandableCardviewTitleCustom = ViewBindings.findChildViewById(rootView, id);
            if (expandableCardviewTitleCustom == null) {
                break missingId;
            }

            id = ViewIds2.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = ViewIds2.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The found children are dropped here; the root must be a LinearLayout, or the cast
            // throws.
            return new ExpandableCardviewViewBinding((LinearLayout) rootView);
        }
        // getResourceName gives the full "package:type/entry" name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
