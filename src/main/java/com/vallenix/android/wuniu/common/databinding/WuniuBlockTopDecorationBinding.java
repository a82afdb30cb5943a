/*
 * Wraps a layout with no required child views, so binding only checks that the root is non-null
 * and keeps it.
 */
package com.vallenix.android.wuniu.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class WuniuBlockTopDecorationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public WuniuBlockTopDecorationBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WuniuBlockTopDecorationBinding bind(@NonNull View view) {
        // Checked at runtime because the @NonNull annotation does not itself stop a null argument.
        if (view != null) {
            return new WuniuBlockTopDecorationBinding(view);
        }
        throw new NullPointerException("rootView");
    }
}
