/*
 * Binds one task row layout to typed references: an image, a title, progress and points text, and
 * two buttons, one for finished and one for unfinished. inflate loads the row layout and passes it
 * to bind. bind looks up all six children, throws on the first absent one, and otherwise builds
 * the binding, whose constructor only stores them. The root must be a ConstraintLayout.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public final class WuniuPointsHomeTaskItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both buttons are required and bound together; nothing in this class chooses between them.
   */
  @NonNull
  public final ShadowButton finishedButton;

  @NonNull
  public final ImageView image;

  /**
   * This uses the same ViewIds3.points id as the home screen's points text, but the lookup is
   * limited to this row's root, so the two never resolve to each other.
   */
  @NonNull
  public final TextView points;

  @NonNull
  public final TextView process;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShadowButton unfinishedButton;

  public WuniuPointsHomeTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowButton finishedButton, @NonNull ImageView image, @NonNull TextView points,
      @NonNull TextView process, @NonNull TextView title,
      @NonNull ShadowButton unfinishedButton) {
    this.rootView = rootView;
    this.finishedButton = finishedButton;
    this.image = image;
    this.points = points;
    this.process = process;
    this.title = title;
    this.unfinishedButton = unfinishedButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WuniuPointsHomeTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in id-name order; a break on any of them skips the return and reaches
    // the throw with id still set to that view's id.
    missingId: {
      id = ViewIds3.finished;
      ShadowButton finishedButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (finishedButton == null) {
        break missingId;
      }

      id = ViewIds3.img;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds3.points;
      TextView points = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = ViewIds3.process;
      TextView process = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = ViewIds3.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds3.unfinished;
      ShadowButton unfinishedButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (unfinishedButton == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after all six children were found.
      return new WuniuPointsHomeTaskItemBinding((ConstraintLayout) rootView, finishedButton, image,
          points, process, title, unfinishedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WuniuPointsHomeTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuPointsHomeTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the row layout params from the parent without
    // adding it; addView below attaches only when asked.
    View root = inflater.inflate(LayoutIds.wuniu_points_home_task_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
