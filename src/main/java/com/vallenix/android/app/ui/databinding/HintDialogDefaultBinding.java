/*
 * Inflates or binds the hint dialog layout and wraps its ConstraintLayout root. Both inflate
 * overloads end in bind, so the child checks run on every path that produces a binding. bind
 * requires four children under the root: content, main, root_view and wrapper. None of them is
 * kept as a field, so callers reach the tree only through getRoot.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class HintDialogDefaultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public HintDialogDefaultBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static HintDialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HintDialogDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot set to false and added by hand afterwards. parent
        // is only used for layout params unless attachToParent is true, and in that case parent
        // must be non-null.
        View root = inflater.inflate(LayoutIds.hint_dialog_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintDialogDefaultBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a failed check names that child. For example,
        // if content and main are found but root_view is absent, id is ViewIds2.root_view when the
        // throw runs.
        int id = ViewIds2.content;
        TextView contentView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (contentView != null) {
            id = ViewIds2.main;
            TextView mainView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainView != null) {
                id = ViewIds2.root_view;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = ViewIds2.wrapper;
                    LinearLayout wrapperView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (wrapperView != null) {
                        // The cast assumes the layout root is a ConstraintLayout; any other root
                        // type throws ClassCastException here.
                        return new HintDialogDefaultBinding((ConstraintLayout) rootView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
