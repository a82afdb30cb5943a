/*
 * Binds the nickname-editing layout to typed fields. bind looks up the required child ids in a
 * fixed order. It keeps the count text, edit box, hint and save button, and only checks that the
 * edit background and title bar exist. It throws an exception naming the first id that resolves to
 * null. Both inflate overloads inflate the root without attaching it, add it to the parent when
 * asked, and then delegate to bind.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * ViewBinding for the nickname layout. It holds the views that bind keeps, with the layout root as
 * rootView.
 */
public final class WuniuProfileNicknameActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final EditText editView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final ShadowButton saveButton;

    /**
     * Stores the views as given, with no checks of its own; bind is the path that makes sure each
     * lookup was non-null before calling it.
     */
    public WuniuProfileNicknameActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countView, @NonNull EditText editView, @NonNull TextView hintView, @NonNull ShadowButton saveButton) {
        this.rootView = rootView;
        this.countView = countView;
        this.editView = editView;
        this.hintView = hintView;
        this.saveButton = saveButton;
    }

    @NonNull
    public static WuniuProfileNicknameActivityBinding bind(@NonNull View view) {
        // id is reassigned before every lookup. On failure it therefore still holds the id that
        // was missing when the exception message is built below.
        int id = ViewIds3.cnt;
        TextView countView = (TextView) ViewBindings.findChildViewById(view, id);
        if (countView != null) {
            id = ViewIds3.edit_bg;
            // The edit background, and the title bar further down, are looked up only to prove
            // they exist; the binding keeps no field for either.
            if (((ShadowView) ViewBindings.findChildViewById(view, id)) != null) {
                id = ViewIds3.edit_view;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = ViewIds3.hint;
                    TextView hintView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (hintView != null) {
                        id = ViewIds3.save;
                        ShadowButton shadowButton = (ShadowButton) ViewBindings.findChildViewById(view, id);
                        if (shadowButton != null) {
                            id = ViewIds3.title_bar;
                            if (((TitleBar) ViewBindings.findChildViewById(view, id)) != null) {
                                // The root itself is cast to ConstraintLayout, so a root of any
                                // other type fails here with ClassCastException rather than the
                                // missing-view exception.
                                return new WuniuProfileNicknameActivityBinding((ConstraintLayout) view, countView, editText, hintView, shadowButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. getResourceName turns the remembered int id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WuniuProfileNicknameActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WuniuProfileNicknameActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from the parent
        // while returning the layout root itself, which is the view bind expects.
        View inflate = layoutInflater.inflate(LayoutIds.wuniu_profile_nickname_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // unnamed.gl0
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
