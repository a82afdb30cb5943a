/*
 * Binds the welcome audio configuration screen. `inflate` turns
 * `Layouts.setting_welcome_audio_config_activity` into a view tree, and `bind` resolves the audio
 * RecyclerView, the back image, the empty tip text and the title text under a FrameLayout root.
 * Three of these are stored as final fields next to the root; the title must exist but is not
 * stored. A missing child makes `bind` throw a NullPointerException with that child's resource
 * name, so no binding is built with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.Ids;
import unnamed.Layouts;

public final class SettingWelcomeAudioConfigActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView audioListView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView emptyTipView;

  public SettingWelcomeAudioConfigActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView audioListView, @NonNull ImageView backView,
      @NonNull TextView emptyTipView) {
    this.rootView = rootView;
    this.audioListView = audioListView;
    this.backView = backView;
    this.emptyTipView = emptyTipView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens after inflation, so the
    // returned view is always the screen root.
    View root = inflater.inflate(Layouts.setting_welcome_audio_config_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order `audio_list`, `back`, `empty_tip`, `title`. If several are absent,
    // only the first is reported.
    missingId: {
      id = Ids.audio_list;
      RecyclerView audioListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (audioListView == null) {
        break missingId;
      }

      id = Ids.back;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = Ids.empty_tip;
      TextView emptyTipView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTipView == null) {
        break missingId;
      }

      // `title` must be present for `bind` to succeed, though the constructor takes no title
      // argument.
      id = Ids.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SettingWelcomeAudioConfigActivityBinding((FrameLayout) rootView, audioListView,
          backView, emptyTipView);
    }
    // This line is reached only through a break, so `id` is the id whose lookup returned null.
    // `getResourceName` turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
