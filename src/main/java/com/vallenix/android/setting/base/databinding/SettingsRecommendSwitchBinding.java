/*
 * Binds the recommend switch screen layout. `inflate` builds `Layouts.settings_recommend_switch`,
 * and `bind` requires a LinearLayout switch container and a TitleBar under a ConstraintLayout
 * root. Only the root is stored, so the binding holds no child references. The checks make a
 * layout without either child fail in `bind`, with a NullPointerException naming the missing
 * child.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.Ids;
import unnamed.Layouts;

public final class SettingsRecommendSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SettingsRecommendSwitchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach left false, `inflate` returns the inflated root itself, which `bind` needs.
    // `addView` then attaches it when requested; `parent` must be non-null in that case.
    View root = inflater.inflate(Layouts.settings_recommend_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRecommendSwitchBinding bind(@NonNull View rootView) {
    int id;
    // `switch_container` is checked before `title_bar`, so it is the id reported when both are
    // missing.
    missingId: {
      id = Ids.switch_container;
      LinearLayout switchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = Ids.title_bar;
      // The cast to TitleBar throws ClassCastException if the view with id `title_bar` is another
      // class.
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new SettingsRecommendSwitchBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
