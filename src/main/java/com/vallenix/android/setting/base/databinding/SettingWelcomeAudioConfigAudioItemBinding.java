/*
 * Binds one audio entry of the welcome audio list. `inflate` builds
 * `Layouts.setting_welcome_audio_config_audio_item`, and `bind` resolves six children under a
 * ConstraintLayout root: the cover image, the name text, an SVGAImageView from the svgaplayer
 * library, the checkbox image, the download-finished text and the download state icon. Every child
 * is kept as a final field, so after construction each one is non-null. `bind` checks them one by
 * one and throws a NullPointerException naming the first absent id instead of building the
 * binding.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.Ids;
import unnamed.Layouts;

public final class SettingWelcomeAudioConfigAudioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioImageView;

  @NonNull
  public final TextView audioNameView;

  /**
   * This field is typed as SVGAImageView, so the view with id `audio_playing_svga` must be that
   * class or the cast in `bind` throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView audioPlayingSvgaView;

  @NonNull
  public final ImageView checkboxView;

  @NonNull
  public final TextView downloadFinishTextView;

  @NonNull
  public final ImageView downloadStateIconView;

  public SettingWelcomeAudioConfigAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioImageView, @NonNull TextView audioNameView,
      @NonNull SVGAImageView audioPlayingSvgaView, @NonNull ImageView checkboxView,
      @NonNull TextView downloadFinishTextView, @NonNull ImageView downloadStateIconView) {
    this.rootView = rootView;
    this.audioImageView = audioImageView;
    this.audioNameView = audioNameView;
    this.audioPlayingSvgaView = audioPlayingSvgaView;
    this.checkboxView = checkboxView;
    this.downloadFinishTextView = downloadFinishTextView;
    this.downloadStateIconView = downloadStateIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigAudioItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the item root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigAudioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToParent` is not forwarded to the inflater; `addView` below does the attaching. This
    // way `bind` always receives the item root itself rather than the parent, and `parent` must be
    // non-null whenever attaching is requested.
    View root = inflater.inflate(Layouts.setting_welcome_audio_config_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigAudioItemBinding bind(@NonNull View rootView) {
    int id;
    // `id` is updated before each of the six lookups, and a break leaves it at the failing one.
    // For example, a layout that has every earlier child but lacks `checkbox` reports `checkbox`.
    missingId: {
      id = Ids.audio_img;
      ImageView audioImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioImageView == null) {
        break missingId;
      }

      id = Ids.audio_name;
      TextView audioNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioNameView == null) {
        break missingId;
      }

      id = Ids.audio_playing_svga;
      SVGAImageView audioPlayingSvgaView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioPlayingSvgaView == null) {
        break missingId;
      }

      id = Ids.checkbox;
      ImageView checkboxView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      id = Ids.download_finish_text;
      TextView downloadFinishTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadFinishTextView == null) {
        break missingId;
      }

      id = Ids.download_state_icon;
      ImageView downloadStateIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadStateIconView == null) {
        break missingId;
      }

      // The argument order matches the constructor: image, name, SVGA view, checkbox, finish text,
      // state icon. The root cast requires a ConstraintLayout.
      return new SettingWelcomeAudioConfigAudioItemBinding((ConstraintLayout) rootView,
          audioImageView, audioNameView, audioPlayingSvgaView, checkboxView,
          downloadFinishTextView, downloadStateIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
