package com.vallenix.android.app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import unnamed.Binding;
import unnamed.ResourceIds2;
import unnamed.ViewFinder;

/**
 * Wraps an existing view whose divider child must be present. The root is kept as a plain View, so
 * no cast can fail.
 */
public final class TitleBarDividerBinding implements Binding {
    @NonNull
    public final View rootView;

    public TitleBarDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarDividerBinding bind(@NonNull View rootView) {
        int id = ResourceIds2.title_bar_divider;
        View divider = ViewFinder.findChildViewById(id, rootView);
        if (divider != null) {
            return new TitleBarDividerBinding(rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
