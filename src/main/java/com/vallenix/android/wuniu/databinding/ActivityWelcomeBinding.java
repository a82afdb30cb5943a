package com.vallenix.android.wuniu.databinding;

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

import com.vallenix.android.ui.shadow.ShadowImageView;
import com.wuniuedu.android.math.R;


public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final ShadowImageView logo;

  public ActivityWelcomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView copyRight, @NonNull ShadowImageView logo) {
    this.rootLayout = rootLayout;
    this.copyRight = copyRight;
    this.logo = logo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below reports the first ID that came back null.
    int viewId;
    viewId = R.id.copy_right;
    TextView copyRight = ViewBindings.findChildViewById(rootView, viewId);
    if (copyRight != null) {
      viewId = R.id.logo;
      ShadowImageView logo = ViewBindings.findChildViewById(rootView, viewId);
      if (logo != null) {
        viewId = R.id.middle;
        View middle = ViewBindings.findChildViewById(rootView, viewId);
        if (middle != null) {
          viewId = R.id.name;
          ImageView name = ViewBindings.findChildViewById(rootView, viewId);
          if (name != null) {
            viewId = R.id.slogan;
            ImageView slogan = ViewBindings.findChildViewById(rootView, viewId);
            if (slogan != null) {
              // Any root that is not a ConstraintLayout fails this cast with ClassCastException.
              return new ActivityWelcomeBinding((ConstraintLayout) rootView, copyRight, logo);
            }
          }
        }
      }
    }
    // For a layout missing only slogan, every earlier check passes and the message names the
    // slogan resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
