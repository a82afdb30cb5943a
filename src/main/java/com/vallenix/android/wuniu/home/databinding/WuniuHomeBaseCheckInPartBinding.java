/*
 * Binds the check-in section layout: the root, the finished and check-now areas, the points entry
 * and count, the week row and three week cells. bind looks up eleven child IDs in a fixed order
 * and returns only when all exist. Each of the three week cells is wrapped by the week item
 * binding, whose own bind also throws on any missing child. Two lookups, sub_title and title, are
 * presence checks only.
 */
package com.vallenix.android.wuniu.home.databinding;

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

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class WuniuHomeBaseCheckInPartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShadowConstraintLayout checkInFinish;

  @NonNull
  public final ShadowLinearLayout checkInRightNow;

  @NonNull
  public final ImageView detailEntry;

  @NonNull
  public final TextView pointCnt;

  @NonNull
  public final ShadowLinearLayout pointDetail;

  @NonNull
  public final ShadowLinearLayout weekContainer;

  @NonNull
  public final WuniuHomeBaseCheckInWeekItemBinding weekNext;

  @NonNull
  public final WuniuHomeBaseCheckInWeekItemBinding weekNow;

  /**
   * Filled from the week_pre view; the constructor calls this parameter weekPre.
   */
  @NonNull
  public final WuniuHomeBaseCheckInWeekItemBinding weekPrevious;

  public WuniuHomeBaseCheckInPartBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShadowConstraintLayout checkInFinish,
      @NonNull ShadowLinearLayout checkInRightNow, @NonNull ImageView detailEntry,
      @NonNull TextView pointCnt, @NonNull ShadowLinearLayout pointDetail,
      @NonNull ShadowLinearLayout weekContainer,
      @NonNull WuniuHomeBaseCheckInWeekItemBinding weekNext,
      @NonNull WuniuHomeBaseCheckInWeekItemBinding weekNow,
      @NonNull WuniuHomeBaseCheckInWeekItemBinding weekPre) {
    this.rootLayout = rootLayout;
    this.checkInFinish = checkInFinish;
    this.checkInRightNow = checkInRightNow;
    this.detailEntry = detailEntry;
    this.pointCnt = pointCnt;
    this.pointDetail = pointDetail;
    this.weekContainer = weekContainer;
    this.weekNext = weekNext;
    this.weekNow = weekNow;
    this.weekPrevious = weekPre;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WuniuHomeBaseCheckInPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuHomeBaseCheckInPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through the addView call below, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.wuniu_home_base_check_in_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuHomeBaseCheckInPartBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, which is what the exception at the end reports.
    int viewId;
    viewId = ViewIds2.check_in_finish;
    ShadowConstraintLayout checkInFinish = ViewBindings.findChildViewById(rootView, viewId);
    if (checkInFinish != null) {
      viewId = ViewIds2.check_in_right_now;
      ShadowLinearLayout checkInRightNow = ViewBindings.findChildViewById(rootView, viewId);
      if (checkInRightNow != null) {
        viewId = ViewIds2.detail_entry;
        ImageView detailEntry = ViewBindings.findChildViewById(rootView, viewId);
        if (detailEntry != null) {
          viewId = ViewIds2.point_cnt;
          // findChildViewById searches each direct child's subtree in order and returns the first
          // match, and point_cnt is also an ID inside each week cell, so which view this gets
          // depends on the order of children in the layout.
          TextView pointCnt = ViewBindings.findChildViewById(rootView, viewId);
          if (pointCnt != null) {
            viewId = ViewIds2.point_detail;
            ShadowLinearLayout pointDetail = ViewBindings.findChildViewById(rootView, viewId);
            if (pointDetail != null) {
              viewId = ViewIds2.sub_title;
              // subTitle and title below are looked up only so their absence fails binding.
              TextView subTitle = ViewBindings.findChildViewById(rootView, viewId);
              if (subTitle != null) {
                viewId = ViewIds2.title;
                ImageView title = ViewBindings.findChildViewById(rootView, viewId);
                if (title != null) {
                  viewId = ViewIds2.week_container;
                  ShadowLinearLayout weekContainer = ViewBindings.findChildViewById(rootView, viewId);
                  if (weekContainer != null) {
                    viewId = ViewIds2.week_next;
                    View weekNext = ViewBindings.findChildViewById(rootView, viewId);
                    if (weekNext != null) {
                      // The week item bind runs at once, so a week_next cell missing, say, its
                      // week_name child throws naming week_name before week_now is even looked up.
                      WuniuHomeBaseCheckInWeekItemBinding binding_weekNext = WuniuHomeBaseCheckInWeekItemBinding.bind(weekNext);
                      viewId = ViewIds2.week_now;
                      View weekNow = ViewBindings.findChildViewById(rootView, viewId);
                      if (weekNow != null) {
                        WuniuHomeBaseCheckInWeekItemBinding binding_weekNow = WuniuHomeBaseCheckInWeekItemBinding.bind(weekNow);
                        viewId = ViewIds2.week_pre;
                        View weekPre = ViewBindings.findChildViewById(rootView, viewId);
                        if (weekPre != null) {
                          WuniuHomeBaseCheckInWeekItemBinding binding_weekPre = WuniuHomeBaseCheckInWeekItemBinding.bind(weekPre);
                          // Argument order matches the constructor: next, now, then previous;
                          // swapping them would silently wire the wrong cells.
                          return new WuniuHomeBaseCheckInPartBinding((ConstraintLayout) rootView, checkInFinish, checkInRightNow, detailEntry, pointCnt, pointDetail, weekContainer, binding_weekNext, binding_weekNow, binding_weekPre);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if week_container is missing, the seven earlier lookups succeed, viewId holds
    // week_container, and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
