/*
 * Wraps a view that must contain a title_bar_divider child, and otherwise throws a
 * NullPointerException naming that id. There is no inflate path, and the root stays an uncast
 * View.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;


public final class TitleBarDividerBinding implements ViewBinding {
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
        int id = ViewIds2.title_bar_divider;
        // The divider is looked up as a plain View, so a view of any type with this id passes the
        // check.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            return new TitleBarDividerBinding(rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
