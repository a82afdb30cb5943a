/*
 * Binds a solution item layout: a LinearLayout root with a solution UbbView and a user-verify area
 * made of a ShadowConstraintLayout container, a ShadowButton, an ImageView and a TextView. bind
 * looks up five IDs in order and fails on the first absent one. The binding keeps only the root,
 * the UbbView and the container as fields. The inflate overloads create the tree and defer to
 * bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.Id;
import unnamed.Layout;

public final class WuniuQuestionSearchSolutionSolutionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final UbbView solutionUbb;

  @NonNull
  public final ShadowConstraintLayout userVerifyContainer;

  public WuniuQuestionSearchSolutionSolutionItemBinding(@NonNull LinearLayout root,
      @NonNull UbbView solutionUbb, @NonNull ShadowConstraintLayout userVerifyContainer) {
    this.root = root;
    this.solutionUbb = solutionUbb;
    this.userVerifyContainer = userVerifyContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WuniuQuestionSearchSolutionSolutionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuQuestionSearchSolutionSolutionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root that bind expects; attaching
    // is done below and requires parent when attachToParent is true.
    View root = inflater.inflate(Layout.wuniu_question_search_solution_solution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuQuestionSearchSolutionSolutionItemBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = Id.solution_ubb;
      UbbView solutionUbb = ViewBindings.findChildViewById(root, id);
      if (solutionUbb == null) {
        break missingId;
      }

      // The button, icon and title lookups only enforce that these views exist; their references
      // are dropped once bind returns.
      id = Id.user_verify_btn;
      ShadowButton userVerifyBtn = ViewBindings.findChildViewById(root, id);
      if (userVerifyBtn == null) {
        break missingId;
      }

      id = Id.user_verify_container;
      ShadowConstraintLayout userVerifyContainer = ViewBindings.findChildViewById(root, id);
      if (userVerifyContainer == null) {
        break missingId;
      }

      id = Id.user_verify_icon;
      ImageView userVerifyIcon = ViewBindings.findChildViewById(root, id);
      if (userVerifyIcon == null) {
        break missingId;
      }

      id = Id.user_verify_title;
      TextView userVerifyTitle = ViewBindings.findChildViewById(root, id);
      if (userVerifyTitle == null) {
        break missingId;
      }

      return new WuniuQuestionSearchSolutionSolutionItemBinding((LinearLayout) root, solutionUbb,
          userVerifyContainer);
    }
    // id still holds whichever of the five IDs failed first, for example user_verify_btn if
    // solution_ubb was found and the button was not. Its resource name goes into the exception
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
