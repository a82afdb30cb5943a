/*
 * Binds a history day row that exposes no child views. bind only casts the given view to
 * ConstraintLayout and wraps it, and inflate creates that view from the layout before passing it
 * to bind.
 */
package com.vallenix.android.wuniu.search.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds2;

/**
 * ViewBinding for a history day row. bind looks up no child views, so only the root is held.
 */
public final class WuniuQuestionSearchHistoryDayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public WuniuQuestionSearchHistoryDayBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WuniuQuestionSearchHistoryDayBinding bind(@NonNull View view) {
        // Only a null view is rejected, with an exception naming rootView; there are no child
        // lookups that could fail.
        if (view != null) {
            // A non-ConstraintLayout root fails this cast with ClassCastException.
            return new WuniuQuestionSearchHistoryDayBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static WuniuQuestionSearchHistoryDayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WuniuQuestionSearchHistoryDayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent provides layout params only; the view is added separately when attachToParent
        // is true, so bind always gets the layout root.
        View inflate = layoutInflater.inflate(LayoutIds2.wuniu_question_search_history_day, viewGroup, false);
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
