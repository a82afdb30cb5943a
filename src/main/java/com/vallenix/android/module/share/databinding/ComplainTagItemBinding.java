/*
 * Wraps the complain tag item layout, whose root is itself a TextView, so the binding holds just
 * that one view. inflate builds the view tree and hands it to bind, which checks for null and
 * casts the root; no child lookup is needed, and a root of another type fails the cast with a
 * ClassCastException.
 */
package com.vallenix.android.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.Layouts;

public final class ComplainTagItemBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public ComplainTagItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ComplainTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComplainTagItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root layout params
        // made by parent without adding it; the root is added only when attachToParent is true.
        View root = inflater.inflate(Layouts.complain_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComplainTagItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView view = (TextView) rootView;

        return new ComplainTagItemBinding(view);
    }
}
