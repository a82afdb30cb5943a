/*
 * Binds the points record screen layout. inflate loads the layout, and bind checks that both the
 * list and the title bar exist before building the binding. A missing child ends in a
 * NullPointerException naming its resource id.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * ViewBinding for the points record screen. Only the list is kept as a field.
 */
public final class WuniuPointsRecordActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public WuniuPointsRecordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WuniuPointsRecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is checked before title_bar, so when both are missing, the message names
    // recycler_view.
    missingId: {
      id = ViewIds3.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds3.title_bar;
      // The title bar must be present or bind throws, yet this reference goes out of scope as soon
      // as the check passes.
      TitleBar pointsRecordTitleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (pointsRecordTitleBar == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so the inflated root must be a ConstraintLayout or
      // this line throws a ClassCastException.
      return new WuniuPointsRecordActivityBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WuniuPointsRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuPointsRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; a true attachToParent with a
    // null parent would reach addView on null.
    View root = inflater.inflate(LayoutIds.wuniu_points_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
