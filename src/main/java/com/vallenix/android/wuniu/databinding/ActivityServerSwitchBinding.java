/*
 * Binds the server-switch screen layout to typed fields, keeping the root and the two buttons.
 * Both inflate overloads lead into bind, which walks a fixed list of child IDs and fails on the
 * first one it cannot find. The other views it finds along the way are checked for presence only
 * and then dropped.
 */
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

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowImageView;
import com.wuniuedu.android.math.R;


public final class ActivityServerSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShadowButton loginSuper;

  @NonNull
  public final ShadowButton serverSwitch;

  public ActivityServerSwitchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShadowButton loginSuper, @NonNull ShadowButton serverSwitch) {
    this.rootLayout = rootLayout;
    this.loginSuper = loginSuper;
    this.serverSwitch = serverSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityServerSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_server_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerSwitchBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup it names exactly the view that was
    // missing.
    int viewId;
    viewId = R.id.copy_right;
    TextView copyRight = ViewBindings.findChildViewById(rootView, viewId);
    if (copyRight != null) {
      viewId = R.id.login_super;
      ShadowButton loginSuper = ViewBindings.findChildViewById(rootView, viewId);
      if (loginSuper != null) {
        viewId = R.id.logo;
        ShadowImageView logo = ViewBindings.findChildViewById(rootView, viewId);
        if (logo != null) {
          viewId = R.id.middle;
          View middle = ViewBindings.findChildViewById(rootView, viewId);
          if (middle != null) {
            viewId = R.id.name;
            ImageView name = ViewBindings.findChildViewById(rootView, viewId);
            if (name != null) {
              viewId = R.id.server_switch;
              ShadowButton serverSwitch = ViewBindings.findChildViewById(rootView, viewId);
              if (serverSwitch != null) {
                viewId = R.id.slogan;
                ImageView slogan = ViewBindings.findChildViewById(rootView, viewId);
                if (slogan != null) {
                  // The root is cast to ConstraintLayout, so binding any other root type throws
                  // ClassCastException.
                  return new ActivityServerSwitchBinding((ConstraintLayout) rootView, loginSuper,
                      serverSwitch);
                }
              }
            }
          }
        }
      }
    }
    // Example: if copy_right and login_super exist but logo does not, viewId still holds R.id.logo
    // and the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
