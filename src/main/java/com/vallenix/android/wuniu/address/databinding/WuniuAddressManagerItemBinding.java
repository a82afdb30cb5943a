/*
 * View binding for one address list entry: the name, phone and address views and the
 * default-marking views. bind resolves each id in order and throws a NullPointerException naming
 * the first missing one; the root must be a ShadowConstraintLayout. inflate creates the root from
 * the layout, optionally attaches it to the parent, then binds it.
 */
package com.vallenix.android.wuniu.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.Layouts;
import unnamed.ViewIds2;

public final class WuniuAddressManagerItemBinding implements ViewBinding {

  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Typed as a plain View here, so any view type with this id binds.
   */
  @NonNull
  public final View defaultArea;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final ShadowButton defaultText;

  @NonNull
  public final TextView name;

  /**
   * 联系电话
   */
  @NonNull
  public final TextView phone;

  /**
   * Stores the views unchecked; bind is where their presence is verified.
   */
  public WuniuAddressManagerItemBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull TextView address, @NonNull View defaultArea, @NonNull ImageView defaultIcon,
      @NonNull ShadowButton defaultText, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.address = address;
    this.defaultArea = defaultArea;
    this.defaultIcon = defaultIcon;
    this.defaultText = defaultText;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WuniuAddressManagerItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the latest id tried; after a break it names the missing view, and with several
    // views missing only the first in this order is reported.
    missingId: {
      id = ViewIds2.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = ViewIds2.default_area;
      View defaultArea = ViewBindings.findChildViewById(rootView, id);
      if (defaultArea == null) {
        break missingId;
      }

      id = ViewIds2.default_icon;
      ImageView defaultIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = ViewIds2.default_text;
      ShadowButton defaultText = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = ViewIds2.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds2.phone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new WuniuAddressManagerItemBinding((ShadowConstraintLayout) rootView, address,
          defaultArea, defaultIcon, defaultText, name, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WuniuAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root's XML layout params be resolved against
    // it while the view stays detached.
    View root = inflater.inflate(Layouts.wuniu_address_manager_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }
}
