/*
 * Binds the action_bar layout. inflate creates the view tree and hands it to bind, which requires
 * an action_bar_container LinearLayout somewhere below the root before wrapping the root. The
 * container is only checked, not kept, so callers must look it up again.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * ViewBinding for the action_bar layout. The inflated root must be a ConstraintLayout.
 */
public final class ActionBarBinding implements ViewBinding{

    @NonNull
    public final ConstraintLayout rootView;

    public ActionBarBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with the parent for layout params but not attached, and is added by
        // hand only when asked; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break lands at the exception with the id that
        // was not found; success returns from inside the block.
        missingId: {
            id = ViewIds2.action_bar_container;
            LinearLayout actionBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionBarContainer == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ActionBarBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
