/*
 * Binds the home activity layout, keeping the root and the bindings of two tab items. bind
 * requires a fragment container, a nav bar and three tab views, in that order, and wraps each tab
 * view in its own tab item binding as soon as it is found.
 */
package com.vallenix.android.wuniu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class WuniuHomeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WuniuHomeTabItemBinding tabHome;

  @NonNull
  public final WuniuHomeTabItemBinding tabMine;

  public WuniuHomeActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull WuniuHomeTabItemBinding tabHome, @NonNull WuniuHomeTabItemBinding tabMine) {
    this.rootLayout = rootLayout;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WuniuHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is added to parent by hand only when attachToParent is true; a null parent
    // with true throws at addView.
    View root = inflater.inflate(LayoutIds.wuniu_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuHomeActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the thrown message names the first missing view.
    int viewId;
    viewId = ViewIds2.fragment_container;
    // fragment_container and nav_bar are required here but not kept as fields.
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, viewId);
    if (fragmentContainer != null) {
      viewId = ViewIds2.nav_bar;
      ShadowConstraintLayout navBar = ViewBindings.findChildViewById(rootView, viewId);
      if (navBar != null) {
        viewId = ViewIds2.tab_home;
        View tabHome = ViewBindings.findChildViewById(rootView, viewId);
        if (tabHome != null) {
          // The home tab's binding is created before tab_mine is looked up, so anything it throws
          // comes ahead of the later lookups.
          WuniuHomeTabItemBinding binding_tabHome = WuniuHomeTabItemBinding.bind(tabHome);
          viewId = ViewIds2.tab_mine;
          View tabMine = ViewBindings.findChildViewById(rootView, viewId);
          if (tabMine != null) {
            WuniuHomeTabItemBinding binding_tabMine = WuniuHomeTabItemBinding.bind(tabMine);
            viewId = ViewIds2.tab_study;
            View tabStudy = ViewBindings.findChildViewById(rootView, viewId);
            if (tabStudy != null) {
              WuniuHomeTabItemBinding.bind(tabStudy);
              // The root must be a ConstraintLayout for this cast to succeed.
              return new WuniuHomeActivityBinding((ConstraintLayout) rootView, binding_tabHome, binding_tabMine);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
