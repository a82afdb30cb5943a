/*
 * Binds the layout `Layouts.setting_welcome_audio_config_select_non_item`. `inflate` builds it,
 * and `bind` resolves a name TextView and a checkbox ImageView under a FrameLayout root, storing
 * both as final fields beside the root. A missing child makes `bind` throw a NullPointerException
 * naming its resource, so a returned binding never holds a null view.
 */
package com.vallenix.android.setting.base.databinding;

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

import unnamed.Ids;
import unnamed.Layouts;

public final class SettingWelcomeAudioConfigSelectNonItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView audioNameView;

  @NonNull
  public final ImageView checkboxView;

  /**
   * The parameters take the checkbox first and the name second, unlike the field order. Swapping
   * them at a call site is caught by the compiler only because the two types differ.
   */
  public SettingWelcomeAudioConfigSelectNonItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkboxView, @NonNull TextView audioNameView) {
    this.rootView = rootView;
    this.audioNameView = audioNameView;
    this.checkboxView = checkboxView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigSelectNonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSelectNonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens after inflation, so `bind` gets
    // the row root.
    View root = inflater.inflate(Layouts.setting_welcome_audio_config_select_non_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSelectNonItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run `audio_name` then `checkbox`, so a layout missing both reports `audio_name`.
    missingId: {
      id = Ids.audio_name;
      TextView audioNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioNameView == null) {
        break missingId;
      }

      id = Ids.checkbox;
      ImageView checkboxView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      // `checkboxView` is passed before `audioNameView` to match the constructor's parameter
      // order.
      return new SettingWelcomeAudioConfigSelectNonItemBinding((FrameLayout) rootView, checkboxView,
          audioNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
