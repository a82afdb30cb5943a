/*
 * Binds the points home layout's view tree into one object of typed, non-null view references. A
 * caller goes through inflate, which loads the layout and passes its root to bind. bind looks up
 * each required child by id, stops at the first one absent and throws, and otherwise hands the
 * found views to the constructor, which only stores them. Seventeen views become fields, while
 * four more ids are required to exist but are not kept. The instance holds no other state, and
 * getRoot returns the stored root.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;
import com.vallenix.android.ui.shadow.ShadowImageView;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from.
 */
public final class WuniuPointsHomeActivityBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other class fails with a
   * ClassCastException before this field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mallEntry;

  @NonNull
  public final View mask1;

  @NonNull
  public final View mask2;

  @NonNull
  public final TextView points;

  /**
   * The three product slots repeat one pattern, numbered 0 to 2: a container, a shadowed image and
   * a title.
   */
  @NonNull
  public final ConstraintLayout product0;

  @NonNull
  public final ShadowImageView product0Image;

  @NonNull
  public final TextView product0Title;

  @NonNull
  public final ConstraintLayout product1;

  @NonNull
  public final ShadowImageView product1Image;

  @NonNull
  public final TextView product1Title;

  @NonNull
  public final ConstraintLayout product2;

  @NonNull
  public final ShadowImageView product2Image;

  @NonNull
  public final TextView product2Title;

  @NonNull
  public final LinearLayout records;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one was found.
   */
  public WuniuPointsHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mallEntry, @NonNull View mask1, @NonNull View mask2,
      @NonNull TextView points, @NonNull ConstraintLayout product0,
      @NonNull ShadowImageView product0Image, @NonNull TextView product0Title,
      @NonNull ConstraintLayout product1, @NonNull ShadowImageView product1Image,
      @NonNull TextView product1Title, @NonNull ConstraintLayout product2,
      @NonNull ShadowImageView product2Image, @NonNull TextView product2Title,
      @NonNull LinearLayout records, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.mallEntry = mallEntry;
    this.mask1 = mask1;
    this.mask2 = mask2;
    this.points = points;
    this.product0 = product0;
    this.product0Image = product0Image;
    this.product0Title = product0Title;
    this.product1 = product1;
    this.product1Image = product1Image;
    this.product1Title = product1Title;
    this.product2 = product2;
    this.product2Image = product2Image;
    this.product2Title = product2Title;
    this.records = records;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root inflated from this layout; lookups search the views beneath it, not
   * the root itself.
   */
  @NonNull
  public static WuniuPointsHomeActivityBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when one fails, the code after the
    // labelled block can name exactly that view.
    int id;
    // Each break jumps past the return to the throw below; only a run in which every lookup
    // succeeds reaches the constructor.
    missingId: {
      // Lookups run in id-name order, which decides the reported id when several are missing: with
      // both mask_2 and points absent, mask_2 is named.
      id = ViewIds3.mall_entry;
      // Each cast assumes the found view has the declared class; a view of another class gives a
      // ClassCastException instead of the missing-view error.
      ImageView mallEntry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mallEntry == null) {
        break missingId;
      }

      // mall_title, and later task_container, task_title and title_bar, must exist or bind throws,
      // but their references are dropped after the check.
      id = ViewIds3.mall_title;
      ImageView mallTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mallTitle == null) {
        break missingId;
      }

      id = ViewIds3.mask_1;
      View mask1 = ViewBindings.findChildViewById(rootView, id);
      if (mask1 == null) {
        break missingId;
      }

      id = ViewIds3.mask_2;
      View mask2 = ViewBindings.findChildViewById(rootView, id);
      if (mask2 == null) {
        break missingId;
      }

      id = ViewIds3.points;
      TextView points = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = ViewIds3.product_0;
      ConstraintLayout product0 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (product0 == null) {
        break missingId;
      }

      id = ViewIds3.product_0_image;
      ShadowImageView product0Image = (ShadowImageView) ViewBindings.findChildViewById(rootView, id);
      if (product0Image == null) {
        break missingId;
      }

      id = ViewIds3.product_0_title;
      TextView product0Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (product0Title == null) {
        break missingId;
      }

      id = ViewIds3.product_1;
      ConstraintLayout product1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }

      id = ViewIds3.product_1_image;
      ShadowImageView product1Image = (ShadowImageView) ViewBindings.findChildViewById(rootView, id);
      if (product1Image == null) {
        break missingId;
      }

      id = ViewIds3.product_1_title;
      TextView product1Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (product1Title == null) {
        break missingId;
      }

      id = ViewIds3.product_2;
      ConstraintLayout product2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (product2 == null) {
        break missingId;
      }

      id = ViewIds3.product_2_image;
      ShadowImageView product2Image = (ShadowImageView) ViewBindings.findChildViewById(rootView, id);
      if (product2Image == null) {
        break missingId;
      }

      id = ViewIds3.product_2_title;
      TextView product2Title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (product2Title == null) {
        break missingId;
      }

      id = ViewIds3.records;
      LinearLayout records = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (records == null) {
        break missingId;
      }

      id = ViewIds3.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds3.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds3.task_container;
      ShadowFrameLayout taskContainer = (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      id = ViewIds3.task_title;
      ImageView taskTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = ViewIds3.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a wrong root type
      // surfaces only once all ids resolve.
      return new WuniuPointsHomeActivityBinding((ConstraintLayout) rootView, mallEntry, mask1,
          mask2, points, product0, product0Image, product0Title, product1, product1Image,
          product1Title, product2, product2Image, product2Title, records, recyclerView, scrollView);
    }
    // getResourceName gives the full package:type/entry name for the failed id, so the message
    // points at a single layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException at bind time, rather than surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static WuniuPointsHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuPointsHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the root's
    // layout params from it; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.wuniu_points_home_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws even though the root may already have
    // been added to parent.
    return bind(root);
  }
}
