/*
 * Binds a single switch row layout. `inflate` builds `Layouts.settings_switch_item_view`, and
 * `bind` requires a label TextView and a SwitchView under a ConstraintLayout root. Only the root
 * is kept as a field. If either child is absent, `bind` throws a NullPointerException with the
 * missing resource name instead of returning.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.SwitchView;

import unnamed.Ids;
import unnamed.Layouts;

public final class SettingsSwitchItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SettingsSwitchItemViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is the row root passed on to
    // `bind`.
    View root = inflater.inflate(Layouts.settings_switch_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchItemViewBinding bind(@NonNull View rootView) {
    int id;
    // `switch_label` is checked first, then `switch_view`. The break keeps the failing id for the
    // message.
    missingId: {
      id = Ids.switch_label;
      TextView switchLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      id = Ids.switch_view;
      SwitchView switchView = (SwitchView) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SettingsSwitchItemViewBinding((ConstraintLayout) rootView);
    }
    // Runs only after a break, so `id` names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
