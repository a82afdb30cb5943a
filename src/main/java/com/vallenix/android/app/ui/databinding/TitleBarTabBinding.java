/*
 * Inflates or binds the tabbed title bar, whose root must be a ConstraintLayout holding right
 * image, right text, a Material TabLayout and title children. Both inflate overloads lead to bind,
 * which checks the four children in that order and builds the binding only when all are present.
 * No child reference is kept, so callers reach the TabLayout by looking it up from getRoot.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class TitleBarTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public TitleBarTabBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand only when attachToParent is true;
        // parent must then be non-null.
        View root = inflater.inflate(LayoutIds.title_bar_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarTabBinding bind(@NonNull View rootView) {
        // id follows each lookup so the exception names the first missing child, from right image
        // through title.
        int id = ViewIds2.title_bar_right_img;
        ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (rightImage != null) {
            id = ViewIds2.title_bar_right_text;
            TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightText != null) {
                id = ViewIds2.title_bar_tab_layout;
                // The cast throws ClassCastException if the view with this id is not a TabLayout.
                // That is distinct from the NullPointerException thrown when the view is absent.
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = ViewIds2.title_bar_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // Casting the root throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        return new TitleBarTabBinding((ConstraintLayout) rootView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
