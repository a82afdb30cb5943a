/*
 * Binds a layout that is only a ShadowButton, so bind does no child lookups: it null-checks the
 * root and casts it.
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
 * ViewBinding for a layout made of a single ShadowButton as its root.
 */
public final class WuniuQuestionSearchTimeVhBinding implements ViewBinding {
  @NonNull
  public final ShadowButton rootView;

  public WuniuQuestionSearchTimeVhBinding(@NonNull ShadowButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WuniuQuestionSearchTimeVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuQuestionSearchTimeVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ShadowButton rather than the parent; attaching
    // afterwards needs parent to be non-null.
    View root = inflater.inflate(Layout.wuniu_question_search_time_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuQuestionSearchTimeVhBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the given view is not a ShadowButton. The layout ID is not
    // checked, so any ShadowButton is accepted.
    return new WuniuQuestionSearchTimeVhBinding((ShadowButton) rootView);
  }
}
