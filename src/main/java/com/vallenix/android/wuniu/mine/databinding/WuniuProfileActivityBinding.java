/*
 * Binds the profile screen: avatar and nickname rows with their change buttons, a divider, and two
 * info rows built from an included layout. bind finds each child by id under the root. For the
 * account and address rows, it passes the found view to WuniuProfileInfoItemBinding.bind, so those
 * rows must also meet that class's requirements. The first missing id, at either level, ends in a
 * NullPointerException naming it. The title bar is required but not stored.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowImageView;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * ViewBinding for the profile screen. The account and address rows are included layouts. They are
 * exposed as nested WuniuProfileInfoItemBinding objects rather than as raw views.
 */
public final class WuniuProfileActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View accountDivider;

  /**
   * This field holds a nested binding, not a view; use accountItem.getRoot() to reach the row's
   * root view.
   */
  @NonNull
  public final WuniuProfileInfoItemBinding accountItem;

  @NonNull
  public final WuniuProfileInfoItemBinding addressItem;

  @NonNull
  public final ShadowImageView avatar;

  @NonNull
  public final ShadowButton avatarChanging;

  @NonNull
  public final FrameLayout avatarItem;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ShadowButton nickNameChanging;

  @NonNull
  public final FrameLayout nickNameItem;

  public WuniuProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountDivider, @NonNull WuniuProfileInfoItemBinding accountItem,
      @NonNull WuniuProfileInfoItemBinding addressItem, @NonNull ShadowImageView avatar,
      @NonNull ShadowButton avatarChanging, @NonNull FrameLayout avatarItem,
      @NonNull TextView nickName, @NonNull ShadowButton nickNameChanging,
      @NonNull FrameLayout nickNameItem) {
    this.rootView = rootView;
    this.accountDivider = accountDivider;
    this.accountItem = accountItem;
    this.addressItem = addressItem;
    this.avatar = avatar;
    this.avatarChanging = avatarChanging;
    this.avatarItem = avatarItem;
    this.nickName = nickName;
    this.nickNameChanging = nickNameChanging;
    this.nickNameItem = nickNameItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WuniuProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds3.account_divider;
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      id = ViewIds3.account_item;
      // The included row is found as a plain View and only then bound; its cast to FrameLayout
      // happens inside the nested bind.
      View accountItem = ViewBindings.findChildViewById(rootView, id);
      if (accountItem == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups, so a row missing its arrow, info
      // or text throws with that inner id, even if outer views such as avatar are also missing.
      WuniuProfileInfoItemBinding binding_accountItem = WuniuProfileInfoItemBinding.bind(accountItem);

      id = ViewIds3.address_item;
      View addressItem = ViewBindings.findChildViewById(rootView, id);
      if (addressItem == null) {
        break missingId;
      }
      // The address row goes through the same nested bind, so both included rows must carry the
      // same three child ids and a FrameLayout root.
      WuniuProfileInfoItemBinding binding_addressItem = WuniuProfileInfoItemBinding.bind(addressItem);

      id = ViewIds3.avatar;
      ShadowImageView avatar = (ShadowImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Each change button is looked up right after the view it sits beside in id order, which
      // keeps the reported id deterministic when several are absent.
      id = ViewIds3.avatar_changing;
      ShadowButton avatarChanging = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (avatarChanging == null) {
        break missingId;
      }

      id = ViewIds3.avatar_item;
      FrameLayout avatarItem = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarItem == null) {
        break missingId;
      }

      id = ViewIds3.nick_name;
      TextView nickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = ViewIds3.nick_name_changing;
      ShadowButton nickNameChanging = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (nickNameChanging == null) {
        break missingId;
      }

      id = ViewIds3.nick_name_item;
      FrameLayout nickNameItem = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nickNameItem == null) {
        break missingId;
      }

      // title_bar is checked last and then dropped; no field holds it.
      id = ViewIds3.title_bar;
      TitleBar profileTitleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (profileTitleBar == null) {
        break missingId;
      }

      // The root cast happens here, so a root that is not a ConstraintLayout fails only after all
      // children, nested ones included, have resolved.
      return new WuniuProfileActivityBinding((ConstraintLayout) rootView, accountDivider,
          binding_accountItem, binding_addressItem, avatar, avatarChanging, avatarItem, nickName,
          nickNameChanging, nickNameItem);
    }
    // id names the outer lookup that failed; a failure inside a nested row throws from that row's
    // own bind and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WuniuProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.wuniu_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
