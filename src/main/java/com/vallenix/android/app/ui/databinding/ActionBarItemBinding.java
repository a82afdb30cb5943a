/*
 * Wraps the action_bar_item layout, whose root is a single ImageView. inflate creates it and
 * passes it straight to bind, which checks for null and casts without searching for any children.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds;

/**
 * ViewBinding for action_bar_item, whose root is itself the ImageView. No child views are looked up.
 */
public final class ActionBarItemBinding implements ViewBinding{

    @NonNull
    public final ImageView rootView;

    public ActionBarItemBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params without attaching; addView runs only when
        // attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.action_bar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarItemBinding bind(@NonNull View rootView) {
        // Fails early with an NPE naming "rootView" rather than failing inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not an ImageView throws ClassCastException.
        return new ActionBarItemBinding((ImageView) rootView);
    }
}
