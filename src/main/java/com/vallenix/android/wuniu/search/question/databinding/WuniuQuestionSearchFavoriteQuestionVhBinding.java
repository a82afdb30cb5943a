/*
 * Binds one favorite question row. bind requires the content view and the mask view, keeps both,
 * and throws naming the first missing id. inflate builds the row unattached, adds it to the parent
 * when asked, and hands it to bind.
 */
package com.vallenix.android.wuniu.search.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.LayoutIds2;
import unnamed.ViewIds2;

/**
 * ViewBinding for one favorite question row, holding a UbbView for the content and a ShadowView mask.
 */
public final class WuniuQuestionSearchFavoriteQuestionVhBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final UbbView questionContent;
    @NonNull
    public final ShadowView questionMask;

    /**
     * Stores the three views as given; only bind checks that the two children were found.
     */
    public WuniuQuestionSearchFavoriteQuestionVhBinding(@NonNull ConstraintLayout rootView, @NonNull UbbView questionContent, @NonNull ShadowView questionMask) {
        this.rootView = rootView;
        this.questionContent = questionContent;
        this.questionMask = questionMask;
    }

    @NonNull
    public static WuniuQuestionSearchFavoriteQuestionVhBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception below can report which of the two was
        // missing.
        int id = ViewIds2.question_content;
        UbbView ubbView = (UbbView) ViewBindings.findChildViewById(view, id);
        if (ubbView != null) {
            id = ViewIds2.question_mask;
            // The mask is looked up after the content, so the mask is only searched for once the
            // content view has been found.
            ShadowView shadowView = (ShadowView) ViewBindings.findChildViewById(view, id);
            if (shadowView != null) {
                // The root is cast to ConstraintLayout; if the row's root is another type, this
                // throws ClassCastException.
                return new WuniuQuestionSearchFavoriteQuestionVhBinding((ConstraintLayout) view, ubbView, shadowView);
            }
        }
        // Reached when either lookup returns null. For example, a row without question_mask
        // produces a message naming question_mask.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WuniuQuestionSearchFavoriteQuestionVhBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WuniuQuestionSearchFavoriteQuestionVhBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent and false gives the row layout params from the parent without
        // adding it. The parent only receives the row when attachToParent is true.
        View inflate = layoutInflater.inflate(LayoutIds2.wuniu_question_search_favorite_question_vh, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // unnamed.gl0
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout root of the row.
        return this.rootView;
    }
}
