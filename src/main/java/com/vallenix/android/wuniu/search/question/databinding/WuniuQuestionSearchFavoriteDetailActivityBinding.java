/*
 * Binds the favorite detail layout. bind requires the detail container and the title bar, keeps
 * only the container, and throws naming the first missing id. Both inflate overloads inflate the
 * root unattached, add it to the parent when asked, and then call bind.
 */
package com.vallenix.android.wuniu.search.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.LayoutIds2;
import unnamed.ViewIds2;

/**
 * ViewBinding for the favorite detail layout. detailContent is the FrameLayout container inside a
 * LinearLayout root.
 */
public final class WuniuQuestionSearchFavoriteDetailActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout detailContent;

    public WuniuQuestionSearchFavoriteDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout detailContent) {
        this.rootView = rootView;
        this.detailContent = detailContent;
    }

    @NonNull
    public static WuniuQuestionSearchFavoriteDetailActivityBinding bind(@NonNull View view) {
        // The current id is kept in id through each step, so the exception message below reports
        // the missing one.
        int id = ViewIds2.detail_content;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = ViewIds2.title_bar;
            // The title bar is required for the binding to succeed but is not stored.
            if (((TitleBar) ViewBindings.findChildViewById(view, id)) != null) {
                // The root is cast to LinearLayout; a root of another type fails here with
                // ClassCastException.
                return new WuniuQuestionSearchFavoriteDetailActivityBinding((LinearLayout) view, frameLayout);
            }
        }
        // Thrown when either lookup returns null. If detail_content is absent, the title bar is
        // never looked up and the message names detail_content.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WuniuQuestionSearchFavoriteDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WuniuQuestionSearchFavoriteDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params, but attaching is done separately so the returned view
        // is always the layout root passed to bind.
        View inflate = layoutInflater.inflate(LayoutIds2.wuniu_question_search_favorite_detail_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // unnamed.gl0
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout root given to the constructor.
        return this.rootView;
    }
}
