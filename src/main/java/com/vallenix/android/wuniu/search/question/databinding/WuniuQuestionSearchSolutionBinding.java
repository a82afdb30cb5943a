/*
 * Binds the solution screen layout: a LinearLayout root holding a RecyclerView and two tabs,
 * question and solution, each with a ConstraintLayout container, a focus ImageView and a TextView.
 * inflate creates the views and hands the root to bind, which checks eight child IDs in a fixed
 * order and stops at the first one missing. Seven of the found views become fields;
 * solution_content_index must exist but is not stored.
 */
package com.vallenix.android.wuniu.search.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.Id;
import unnamed.Layout;

public final class WuniuQuestionSearchSolutionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView solutionContainer;

  @NonNull
  public final ConstraintLayout tabQuestion;

  @NonNull
  public final ImageView tabQuestionFocus;

  @NonNull
  public final TextView tabQuestionText;

  @NonNull
  public final ConstraintLayout tabSolution;

  @NonNull
  public final ImageView tabSolutionFocus;

  @NonNull
  public final TextView tabSolutionText;

  public WuniuQuestionSearchSolutionBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView solutionContainer, @NonNull ConstraintLayout tabQuestion,
      @NonNull ImageView tabQuestionFocus, @NonNull TextView tabQuestionText,
      @NonNull ConstraintLayout tabSolution, @NonNull ImageView tabSolutionFocus,
      @NonNull TextView tabSolutionText) {
    this.root = root;
    this.solutionContainer = solutionContainer;
    this.tabQuestion = tabQuestion;
    this.tabQuestionFocus = tabQuestionFocus;
    this.tabQuestionText = tabQuestionText;
    this.tabSolution = tabSolution;
    this.tabSolutionFocus = tabSolutionFocus;
    this.tabSolutionText = tabSolutionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WuniuQuestionSearchSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuQuestionSearchSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not parent, so bind receives
    // the LinearLayout. attachToParent then adds it by hand and needs parent to be non-null.
    View root = inflater.inflate(Layout.wuniu_question_search_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuQuestionSearchSolutionBinding bind(@NonNull View root) {
    // Holds the ID of the lookup in progress. On a break it names the view that was absent, so the
    // exception reports only the first gap even when several views are missing.
    int id;
    missingId: {
      id = Id.solution_container;
      RecyclerView solutionContainer = ViewBindings.findChildViewById(root, id);
      if (solutionContainer == null) {
        break missingId;
      }

      id = Id.solution_content_index;
      // This view is required for the binding to succeed, but the binding keeps no reference to
      // it.
      LinearLayout solutionContentIndex = ViewBindings.findChildViewById(root, id);
      if (solutionContentIndex == null) {
        break missingId;
      }

      id = Id.tab_question;
      ConstraintLayout tabQuestion = ViewBindings.findChildViewById(root, id);
      if (tabQuestion == null) {
        break missingId;
      }

      id = Id.tab_question_focus;
      ImageView tabQuestionFocus = ViewBindings.findChildViewById(root, id);
      if (tabQuestionFocus == null) {
        break missingId;
      }

      id = Id.tab_question_text;
      TextView tabQuestionText = ViewBindings.findChildViewById(root, id);
      if (tabQuestionText == null) {
        break missingId;
      }

      id = Id.tab_solution;
      ConstraintLayout tabSolution = ViewBindings.findChildViewById(root, id);
      if (tabSolution == null) {
        break missingId;
      }

      id = Id.tab_solution_focus;
      ImageView tabSolutionFocus = ViewBindings.findChildViewById(root, id);
      if (tabSolutionFocus == null) {
        break missingId;
      }

      id = Id.tab_solution_text;
      TextView tabSolutionText = ViewBindings.findChildViewById(root, id);
      if (tabSolutionText == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new WuniuQuestionSearchSolutionBinding((LinearLayout) root, solutionContainer,
          tabQuestion, tabQuestionFocus, tabQuestionText, tabSolution, tabSolutionFocus,
          tabSolutionText);
    }
    // getResourceName yields the full resource name, for example one ending in id/tab_solution
    // when tab_solution is the first lookup that failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
