/*
 * Wraps the bottom_sheet_item layout, whose root is a single TextView. inflate creates it and
 * passes it to bind, which checks for null and casts without any child lookups.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds;

/**
 * ViewBinding for bottom_sheet_item, whose root is itself the TextView.
 */
public final class BottomSheetItemBinding implements ViewBinding{

    @NonNull
    public final TextView rootView;

    public BottomSheetItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout params; addView runs only when attachToParent
        // is true and then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.bottom_sheet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetItemBinding bind(@NonNull View rootView) {
        // Gives an NPE naming "rootView" before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        return new BottomSheetItemBinding((TextView) rootView);
    }
}
