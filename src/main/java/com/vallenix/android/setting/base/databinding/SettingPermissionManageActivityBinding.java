/*
 * Binds the permission management screen layout to typed view references. `inflate` builds the
 * view tree from `Layouts.setting_permission_manage_activity` and hands it to `bind`. `bind` looks
 * up the back image and the permission RecyclerView by id and wraps them, with the LinearLayout
 * root, in final fields set once in the constructor. If any required child is absent, `bind`
 * throws a NullPointerException naming the missing resource instead of returning a partial
 * binding.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.Ids;
import unnamed.Layouts;

public final class SettingPermissionManageActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView permissionListView;

  public SettingPermissionManageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backView, @NonNull RecyclerView permissionListView) {
    this.rootView = rootView;
    this.backView = backView;
    this.permissionListView = permissionListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPermissionManageActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPermissionManageActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so the call returns the inflated root itself, which `bind` needs. When
    // `attachToParent` is true, `parent` must be non-null or `addView` throws.
    View root = inflater.inflate(Layouts.setting_permission_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPermissionManageActivityBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with `id` still holding the id that
    // failed. The error below therefore names the first missing view in lookup order: `back` is
    // reported before `permission_list`.
    missingId: {
      id = Ids.back;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = Ids.permission_list;
      RecyclerView permissionListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (permissionListView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree with another root type throws
      // ClassCastException.
      return new SettingPermissionManageActivityBinding((LinearLayout) rootView, backView,
          permissionListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
