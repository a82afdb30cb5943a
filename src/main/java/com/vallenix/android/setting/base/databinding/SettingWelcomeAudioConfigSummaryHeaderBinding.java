/*
 * Binds the summary header of the welcome audio list. `inflate` builds
 * `Layouts.setting_welcome_audio_config_summary_header`, and `bind` checks four children under a
 * ConstraintLayout root, keeping only the time TextView as a field. The description text and the
 * two dot views must exist for `bind` to succeed but are not stored. The first absent child stops
 * `bind` with a NullPointerException naming it.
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

import unnamed.Ids;
import unnamed.Layouts;

public final class SettingWelcomeAudioConfigSummaryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView timeView;

  public SettingWelcomeAudioConfigSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigSummaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSummaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; `addView` does any attaching, so `bind`
    // receives this header's own root.
    View root = inflater.inflate(Layouts.setting_welcome_audio_config_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSummaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order `desc`, `desc_dot`, `time`, `time_dot`. `id` tracks the current
    // one, so the exception names whichever fails first.
    missingId: {
      id = Ids.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = Ids.desc_dot;
      // The dot views are looked up as plain View with no cast, so any view class carrying that id
      // satisfies the check.
      View descDot = ViewBindings.findChildViewById(rootView, id);
      if (descDot == null) {
        break missingId;
      }

      id = Ids.time;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = Ids.time_dot;
      View timeDot = ViewBindings.findChildViewById(rootView, id);
      if (timeDot == null) {
        break missingId;
      }

      // Only `timeView` reaches the constructor. The root cast requires a ConstraintLayout.
      return new SettingWelcomeAudioConfigSummaryHeaderBinding((ConstraintLayout) rootView,
          timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
