/*
 * Binds the home fragment layout: the root, the check-in section, a pull-to-refresh container and
 * the souti section. The two sections are bound through their own binding classes as soon as their
 * views are found, so errors inside a section surface before the lookups that follow.
 */
package com.vallenix.android.wuniu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class WuniuHomeBaseFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WuniuHomeBaseCheckInPartBinding checkInPart;

  @NonNull
  public final PullDownRefreshLayout pullRefreshContainer;

  @NonNull
  public final WuniuHomeBaseSoutiPartBinding soutiPart;

  public WuniuHomeBaseFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull WuniuHomeBaseCheckInPartBinding checkInPart,
      @NonNull PullDownRefreshLayout pullRefreshContainer,
      @NonNull WuniuHomeBaseSoutiPartBinding soutiPart) {
    this.rootLayout = rootLayout;
    this.checkInPart = checkInPart;
    this.pullRefreshContainer = pullRefreshContainer;
    this.soutiPart = soutiPart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WuniuHomeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuHomeBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at the addView call below.
    View root = inflater.inflate(LayoutIds.wuniu_home_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuHomeBaseFragmentBinding bind(@NonNull View rootView) {
    // Carries the current lookup ID so the final exception names the missing view.
    int viewId;
    viewId = ViewIds2.check_in_part;
    View checkInPart = ViewBindings.findChildViewById(rootView, viewId);
    if (checkInPart != null) {
      // If the check-in section lacks, say, week_now, its own bind throws naming week_now, and
      // pull_refresh_container is never looked up.
      WuniuHomeBaseCheckInPartBinding binding_checkInPart = WuniuHomeBaseCheckInPartBinding.bind(checkInPart);
      viewId = ViewIds2.pull_refresh_container;
      PullDownRefreshLayout pullRefreshContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (pullRefreshContainer != null) {
        viewId = ViewIds2.souti_part;
        View soutiPart = ViewBindings.findChildViewById(rootView, viewId);
        if (soutiPart != null) {
          // The souti binding only casts the view, so souti_part must be a FrameLayout or this
          // throws ClassCastException.
          WuniuHomeBaseSoutiPartBinding binding_soutiPart = WuniuHomeBaseSoutiPartBinding.bind(soutiPart);
          // The root itself must be a ConstraintLayout.
          return new WuniuHomeBaseFragmentBinding((ConstraintLayout) rootView, binding_checkInPart, pullRefreshContainer, binding_soutiPart);
        }
      }
    }
    // Reached only when one of the three direct lookups returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
