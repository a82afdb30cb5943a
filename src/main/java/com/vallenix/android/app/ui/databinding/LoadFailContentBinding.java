/*
 * Inflates or binds the load-failure layout. Both inflate overloads end in bind, so the child
 * check runs on every path that builds a binding, and callers reach the tree only through getRoot.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * ViewBinding for the load-failure layout. It requires a fail_view TextView child but keeps only the
 * LinearLayout root.
 */
public final class LoadFailContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LoadFailContentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadFailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadFailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and is added to parent only when attachToParent
        // is true; parent must then be non-null.
        View root = inflater.inflate(LayoutIds.load_fail_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadFailContentBinding bind(@NonNull View rootView) {
        // Only one child is checked, so id never changes before the throw. The exception message
        // carries the resource name that getResourceName returns for fail_view.
        int id = ViewIds2.fail_view;
        TextView failView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (failView != null) {
            // Casting to LinearLayout throws ClassCastException if the root is some other view
            // type.
            return new LoadFailContentBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
