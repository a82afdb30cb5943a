/*
 * Binds a question item layout whose FrameLayout root contains a UbbView with ID question_ubb.
 * inflate builds the view tree and passes its root to bind, which looks the UbbView up and returns
 * the binding. When the UbbView is absent, bind throws a NullPointerException carrying its
 * resource name.
 */
package com.vallenix.android.wuniu.search.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ubb.UbbView;

import unnamed.Id;
import unnamed.Layout;

public final class WuniuQuestionSearchSolutionQuestionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UbbView questionUbb;

  public WuniuQuestionSearchSolutionQuestionItemBinding(@NonNull FrameLayout rootView,
      @NonNull UbbView questionUbb) {
    this.rootView = rootView;
    this.questionUbb = questionUbb;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WuniuQuestionSearchSolutionQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuQuestionSearchSolutionQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the FrameLayout root that bind casts; the
    // manual addView afterwards requires a non-null parent.
    View root = inflater
        .inflate(Layout.wuniu_question_search_solution_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuQuestionSearchSolutionQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.question_ubb;
      UbbView questionUbb = ViewBindings.findChildViewById(rootView, id);
      if (questionUbb == null) {
        break missingId;
      }

      // The root cast throws if the layout's top view is not a FrameLayout.
      return new WuniuQuestionSearchSolutionQuestionItemBinding((FrameLayout) rootView, questionUbb);
    }
    // Only reached by the break above, so id here is always question_ubb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
