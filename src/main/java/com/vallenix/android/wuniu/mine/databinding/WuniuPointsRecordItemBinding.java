/*
 * Binds one row of the points record list to its diff, time and title text views. inflate loads
 * the row layout, using the parent only for layout params unless asked to attach, and then calls
 * bind. bind resolves the three children or throws a NullPointerException naming the first missing
 * id.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * ViewBinding for one row of the points record list. Its root is a ShadowConstraintLayout, not a plain
 * ConstraintLayout.
 */
public final class WuniuPointsRecordItemBinding implements ViewBinding {
  /**
   * bind's cast on the root throws a ClassCastException if the inflated root is any other class,
   * including a plain ConstraintLayout.
   */
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public WuniuPointsRecordItemBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull TextView diff, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.diff = diff;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WuniuPointsRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run diff, time, title; the first null breaks out with id still naming that view.
    missingId: {
      id = ViewIds3.diff;
      TextView diff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diff == null) {
        break missingId;
      }

      id = ViewIds3.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // title shares its id with the task row's title; each binding searches only under its own
      // root, so the same id resolves to different views.
      id = ViewIds3.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type.
      return new WuniuPointsRecordItemBinding((ShadowConstraintLayout) rootView, diff, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WuniuPointsRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuPointsRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.wuniu_points_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
