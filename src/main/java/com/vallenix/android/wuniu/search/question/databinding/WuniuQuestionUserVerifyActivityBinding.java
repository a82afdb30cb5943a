/*
 * Binds the user verification screen: a ConstraintLayout root with two EditTexts for ID number and
 * name, a ShadowButton submit, two tip TextViews, plus a tip image, a tip title and a TitleBar.
 * bind looks up all eight IDs in order and throws on the first one absent. The binding keeps the
 * root and five of the views; tip_image, tip_title and title_bar must exist but are not stored.
 * inflate builds the tree and defers to bind.
 */
package com.vallenix.android.wuniu.search.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.Id;
import unnamed.Layout;

public final class WuniuQuestionUserVerifyActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText idNumber;

  @NonNull
  public final EditText name;

  @NonNull
  public final ShadowButton submit;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  public WuniuQuestionUserVerifyActivityBinding(@NonNull ConstraintLayout root,
      @NonNull EditText idNumber, @NonNull EditText name, @NonNull ShadowButton submit,
      @NonNull TextView tip1, @NonNull TextView tip2) {
    this.root = root;
    this.idNumber = idNumber;
    this.name = name;
    this.submit = submit;
    this.tip1 = tip1;
    this.tip2 = tip2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WuniuQuestionUserVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuQuestionUserVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the ConstraintLayout root because attachToRoot is false; the explicit
    // addView below then needs a non-null parent.
    View root = inflater.inflate(Layout.wuniu_question_user_verify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuQuestionUserVerifyActivityBinding bind(@NonNull View root) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = Id.id_number;
      EditText idNumber = ViewBindings.findChildViewById(root, id);
      if (idNumber == null) {
        break missingId;
      }

      id = Id.name;
      EditText name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = Id.submit;
      ShadowButton submit = ViewBindings.findChildViewById(root, id);
      if (submit == null) {
        break missingId;
      }

      id = Id.tip_1;
      TextView tip1 = ViewBindings.findChildViewById(root, id);
      if (tip1 == null) {
        break missingId;
      }

      id = Id.tip_2;
      TextView tip2 = ViewBindings.findChildViewById(root, id);
      if (tip2 == null) {
        break missingId;
      }

      // This lookup and the two after it only check for presence; the views are not passed to the
      // constructor.
      id = Id.tip_image;
      ImageView tipImage = ViewBindings.findChildViewById(root, id);
      if (tipImage == null) {
        break missingId;
      }

      id = Id.tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(root, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = Id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      return new WuniuQuestionUserVerifyActivityBinding((ConstraintLayout) root, idNumber, name,
          submit, tip1, tip2);
    }
    // For instance, if every view but title_bar is present, id is title_bar and the message ends
    // with its full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
