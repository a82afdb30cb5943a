/*
 * Binds the avatar screen, whose layout holds a zoomable image, a round border view, a confirm
 * button and a title bar. inflate loads the layout and bind looks up all four children in id-name
 * order, throwing on the first one that is absent. The constructor receives only the root, the
 * confirm button and the zoom image.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.wuniu.mine.profile.avatar.ClipImageRoundBorderView;
import com.vallenix.android.wuniu.mine.profile.avatar.ClipZoomImageView;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * ViewBinding for the avatar screen. Only confirm and zoomImage are kept as fields. The border view
 * and title bar are checked for presence only.
 */
public final class WuniuProfileAvatarActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowButton confirm;

  @NonNull
  public final ClipZoomImageView zoomImage;

  public WuniuProfileAvatarActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowButton confirm, @NonNull ClipZoomImageView zoomImage) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.zoomImage = zoomImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WuniuProfileAvatarActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds3.border_view;
      // border_view is looked up first, so a layout lacking both it and confirm reports
      // border_view; the view must also be a ClipImageRoundBorderView or the cast throws.
      ClipImageRoundBorderView borderView = (ClipImageRoundBorderView) ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = ViewIds3.confirm;
      ShadowButton confirm = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = ViewIds3.title_bar;
      TitleBar avatarTitleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (avatarTitleBar == null) {
        break missingId;
      }

      id = ViewIds3.zoom_image;
      // zoom_image comes last in id order, so it is named in the message only when every other
      // child is present.
      ClipZoomImageView zoomImage = (ClipZoomImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found.
      return new WuniuProfileAvatarActivityBinding((ConstraintLayout) rootView, confirm, zoomImage);
    }
    // id still holds the failing lookup's id here, because each assignment precedes its lookup and
    // the break leaves the value untouched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WuniuProfileAvatarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuProfileAvatarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.wuniu_profile_avatar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
