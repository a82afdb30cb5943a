/*
 * Binds the subject header layout of the welcome audio list. `inflate` builds
 * `Layouts.setting_welcome_audio_config_subject_header`, and `bind` resolves the single subject
 * title TextView under a FrameLayout root. With only one required child, `bind` checks it directly
 * rather than through a labeled block. It throws a NullPointerException naming the `subject_title`
 * resource when that view is absent.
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

public final class SettingWelcomeAudioConfigSubjectHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView subjectTitleView;

  public SettingWelcomeAudioConfigSubjectHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView subjectTitleView) {
    this.rootView = rootView;
    this.subjectTitleView = subjectTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigSubjectHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSubjectHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned view as the header root, which `bind` expects. `parent`
    // must be non-null if `attachToParent` is true.
    View root = inflater.inflate(Layouts.setting_welcome_audio_config_subject_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSubjectHeaderBinding bind(@NonNull View rootView) {
    int id = Ids.subject_title;
    TextView subjectTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (subjectTitleView == null) {
      // The resource name, rather than the raw int id, goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the header root to be a FrameLayout.
    return new SettingWelcomeAudioConfigSubjectHeaderBinding((FrameLayout) rootView,
        subjectTitleView);
  }
}
