/*
 * Binds one week cell of the check-in section, rooted in a FrameLayout. All seven children it
 * looks up are kept as fields, from the checked and unchecked parts to the expired button, mask,
 * mark, point count and week name. The check-in part binding calls bind on three such cells, so
 * any missing child here aborts binding of the whole section.
 */
package com.vallenix.android.wuniu.home.databinding;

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

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class WuniuHomeBaseCheckInWeekItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ShadowConstraintLayout checkedPart;

  @NonNull
  public final ShadowButton expired;

  @NonNull
  public final ImageView markNormal;

  @NonNull
  public final ShadowView mask;

  @NonNull
  public final TextView pointCnt;

  @NonNull
  public final ShadowConstraintLayout uncheckedPart;

  @NonNull
  public final TextView weekName;

  public WuniuHomeBaseCheckInWeekItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull ShadowConstraintLayout checkedPart, @NonNull ShadowButton expired,
      @NonNull ImageView markNormal, @NonNull ShadowView mask, @NonNull TextView pointCnt,
      @NonNull ShadowConstraintLayout uncheckedPart, @NonNull TextView weekName) {
    this.rootLayout = rootLayout;
    this.checkedPart = checkedPart;
    this.expired = expired;
    this.markNormal = markNormal;
    this.mask = mask;
    this.pointCnt = pointCnt;
    this.uncheckedPart = uncheckedPart;
    this.weekName = weekName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WuniuHomeBaseCheckInWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuHomeBaseCheckInWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the manual addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.wuniu_home_base_check_in_week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuHomeBaseCheckInWeekItemBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so the final exception can name the child that was absent.
    int viewId;
    viewId = ViewIds2.checked_part;
    // Lookups stop at the first null, so with several children missing only the earliest in this
    // order is reported.
    ShadowConstraintLayout checkedPart = ViewBindings.findChildViewById(rootView, viewId);
    if (checkedPart != null) {
      viewId = ViewIds2.expired;
      ShadowButton expired = ViewBindings.findChildViewById(rootView, viewId);
      if (expired != null) {
        viewId = ViewIds2.mark_normal;
        ImageView markNormal = ViewBindings.findChildViewById(rootView, viewId);
        if (markNormal != null) {
          viewId = ViewIds2.mask;
          ShadowView mask = ViewBindings.findChildViewById(rootView, viewId);
          if (mask != null) {
            // Searched within this cell's own children, so the point_cnt here is independent of
            // the one in the enclosing check-in part.
            viewId = ViewIds2.point_cnt;
            TextView pointCnt = ViewBindings.findChildViewById(rootView, viewId);
            if (pointCnt != null) {
              viewId = ViewIds2.unchecked_part;
              ShadowConstraintLayout uncheckedPart = ViewBindings.findChildViewById(rootView, viewId);
              if (uncheckedPart != null) {
                viewId = ViewIds2.week_name;
                TextView weekName = ViewBindings.findChildViewById(rootView, viewId);
                if (weekName != null) {
                  // Casting requires the cell root to be a FrameLayout; a different root type
                  // throws ClassCastException.
                  return new WuniuHomeBaseCheckInWeekItemBinding((FrameLayout) rootView, checkedPart, expired, markNormal, mask, pointCnt, uncheckedPart, weekName);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its full resource name for the message, for
    // example the mask entry when mask is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
