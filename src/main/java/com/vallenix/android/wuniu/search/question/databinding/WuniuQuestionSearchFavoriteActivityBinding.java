/*
 * Binds the favorites list layout. bind requires the list and the title bar, keeps only the list,
 * and throws naming the first missing id. inflate creates the view unattached, adds it to the
 * parent when asked, and passes the new root to bind.
 */
package com.vallenix.android.wuniu.search.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.LayoutIds2;
import unnamed.ViewIds2;

/**
 * ViewBinding for the favorites list layout, rooted in a LinearLayout rather than a ConstraintLayout.
 */
public final class WuniuQuestionSearchFavoriteActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public WuniuQuestionSearchFavoriteActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static WuniuQuestionSearchFavoriteActivityBinding bind(@NonNull View view) {
        // id is set before each lookup so the exception can name the one that failed.
        int id = ViewIds2.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = ViewIds2.title_bar;
            // The title bar must exist, but the binding keeps no reference to it.
            if (((TitleBar) ViewBindings.findChildViewById(view, id)) != null) {
                // The root is cast to LinearLayout; any other root type fails with
                // ClassCastException instead of the missing-view exception.
                return new WuniuQuestionSearchFavoriteActivityBinding((LinearLayout) view, recyclerView);
            }
        }
        // Reached when either lookup returns null. For example, with the list present and the
        // title bar absent, the message names title_bar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WuniuQuestionSearchFavoriteActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WuniuQuestionSearchFavoriteActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated against the parent for layout params but not attached, so bind receives the
        // layout root itself.
        View inflate = layoutInflater.inflate(LayoutIds2.wuniu_question_search_favorite_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // unnamed.gl0
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout root stored by the constructor.
        return this.rootView;
    }
}
