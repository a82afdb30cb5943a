/*
 * Binds one info row: an arrow image and two text views named info and text, under a root cast to
 * FrameLayout. Besides inflate, WuniuProfileActivityBinding.bind calls bind directly on the
 * account and address rows it finds. Any change to the ids this class requires therefore changes
 * what the profile layout must contain as well.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * ViewBinding for one profile info row. It is used on its own and as the nested account and address
 * rows of the profile screen. Its root must be a FrameLayout.
 */
public final class WuniuProfileInfoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView text;

  public WuniuProfileInfoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView info, @NonNull TextView text) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.info = info;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WuniuProfileInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run arrow, info, text; the first null breaks to the throw with id naming that
    // view.
    missingId: {
      id = ViewIds3.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds3.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ViewIds3.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // For an included row, the root is the view carrying the include's id, so that view must be
      // a FrameLayout or this cast throws.
      return new WuniuProfileInfoItemBinding((FrameLayout) rootView, arrow, info, text);
    }
    // When called from the profile screen's bind, this throw propagates straight out of that bind,
    // naming the inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WuniuProfileInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuProfileInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.wuniu_profile_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
