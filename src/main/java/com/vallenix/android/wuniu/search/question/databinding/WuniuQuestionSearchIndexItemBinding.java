/*
 * Binds a layout that has no child views to look up: bind only null-checks and casts the root, and
 * both inflate overloads route through it.
 */
package com.vallenix.android.wuniu.search.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.Layout;

/**
 * ViewBinding for a layout whose only view is its root, a ShadowButton.
 */
public final class WuniuQuestionSearchIndexItemBinding implements ViewBinding {
  @NonNull
  public final ShadowButton rootView;

  public WuniuQuestionSearchIndexItemBinding(@NonNull ShadowButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WuniuQuestionSearchIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuQuestionSearchIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so the call returns the inflated ShadowButton itself. Adding it
    // to the parent is done afterwards, which requires a non-null parent.
    View root = inflater.inflate(Layout.wuniu_question_search_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuQuestionSearchIndexItemBinding bind(@NonNull View root) {
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails here with a ClassCastException.
    return new WuniuQuestionSearchIndexItemBinding((ShadowButton) root);
  }
}
