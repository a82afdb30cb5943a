/*
 * Binds the settings layout. bind requires the logout button, the list and the title bar, in that
 * order, keeps the first two, and throws naming the first id it cannot find. inflate creates the
 * view unattached, adds it to the parent when asked, and hands it to bind.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * ViewBinding for the settings layout: a logout button and a list, rooted in a ConstraintLayout.
 */
public final class WuniuSettingActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShadowButton logoutButton;
    @NonNull
    public final RecyclerView recyclerView;

    public WuniuSettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ShadowButton logoutButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.logoutButton = logoutButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static WuniuSettingActivityBinding bind(@NonNull View view) {
        // Each lookup first stores its id in id, so the exception reports whichever view was
        // absent. For example, if the button is found but the list is not, the message names
        // recycler_view.
        int id = ViewIds3.logout;
        ShadowButton shadowButton = (ShadowButton) ViewBindings.findChildViewById(view, id);
        if (shadowButton != null) {
            id = ViewIds3.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds3.title_bar;
                // The title bar is checked for presence only; nothing keeps a reference to it.
                if (((TitleBar) ViewBindings.findChildViewById(view, id)) != null) {
                    // The root is cast to ConstraintLayout; a root of another type fails here with
                    // ClassCastException.
                    return new WuniuSettingActivityBinding((ConstraintLayout) view, shadowButton, recyclerView);
                }
            }
        }
        // Only reached when one of the three lookups returned null; the message carries that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WuniuSettingActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WuniuSettingActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is given the parent for layout params but not told to attach, so the result
        // is the layout root and not the parent.
        View inflate = layoutInflater.inflate(LayoutIds.wuniu_setting_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // unnamed.gl0
    @NonNull
    public final View getRoot() {
        // Returns the same root view that bind received and cast.
        return this.rootView;
    }
}
