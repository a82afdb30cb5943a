/*
 * Binds the permission list item layout. `inflate` builds it from
 * `Layouts.setting_permission_manage_item`, and `bind` checks that the grant status, description
 * and name text views exist under the FrameLayout root. Only the root is kept as a field. The
 * checks still make a mismatched layout fail at bind time, with a NullPointerException naming the
 * first missing id.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.Ids;
import unnamed.Layouts;

public final class SettingPermissionManageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SettingPermissionManageItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPermissionManageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPermissionManageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to `addView` below, so `bind` always receives the item root rather than
    // the parent. `parent` may be null only when `attachToParent` is false.
    View root = inflater.inflate(Layouts.setting_permission_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPermissionManageItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order `grant_status`, `permission_desc`, `permission_name`. `id` is
    // reassigned before each one, so a break leaves the failing id in place for the message.
    missingId: {
      id = Ids.grant_status;
      TextView grantStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (grantStatus == null) {
        break missingId;
      }

      id = Ids.permission_desc;
      TextView permissionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = Ids.permission_name;
      TextView permissionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new SettingPermissionManageItemBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
