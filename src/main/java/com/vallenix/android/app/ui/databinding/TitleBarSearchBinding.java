/*
 * Binds an existing search title bar. Unlike the other title-bar bindings in this document, it
 * keeps references to four children: the cancel text, delete image, edit background and edit
 * field. bind checks six children in a fixed order and constructs the binding only when all of
 * them exist. The start switcher and search icon are required but not stored. There is no inflate
 * method, so the root comes from the caller and is held as a plain View.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds2;


public final class TitleBarSearchBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final ImageView deleteView;

    /**
     * Typed as a plain View, so the layout may use any view type for this background.
     */
    @NonNull
    public final View editBgView;

    @NonNull
    public final EditText editView;

    /**
     * The constructor performs no checks itself; fields are guaranteed non-null only for instances
     * that bind creates.
     */
    public TitleBarSearchBinding(@NonNull View rootView, @NonNull TextView cancelView, @NonNull ImageView deleteView, @NonNull View editBgView, @NonNull EditText editView) {
        this.rootView = rootView;
        this.cancelView = cancelView;
        this.deleteView = deleteView;
        this.editBgView = editBgView;
        this.editView = editView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarSearchBinding bind(@NonNull View rootView) {
        // id holds the current lookup when a check fails. For example, if the cancel, delete, edit
        // background and edit field views are found but the switcher is missing, id is
        // search_bar_start_switcher when the throw runs.
        int id = ViewIds2.cancel_view;
        TextView cancelView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelView != null) {
            id = ViewIds2.delete_view;
            ImageView deleteView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteView != null) {
                id = ViewIds2.edit_bg_view;
                View editBgView = ViewBindings.findChildViewById(rootView, id);
                if (editBgView != null) {
                    id = ViewIds2.edit_view;
                    EditText editView = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (editView != null) {
                        id = ViewIds2.search_bar_start_switcher;
                        // These lookups only enforce the layout's shape: the switcher and
                        // searchIcon references are dropped once the checks pass.
                        FrameLayout startSwitcher = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (startSwitcher != null) {
                            id = ViewIds2.search_icon;
                            ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (searchIcon != null) {
                                return new TitleBarSearchBinding(rootView, cancelView, deleteView, editBgView, editView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
