/*
 * Wraps the inflated search-history item layout, whose root is a ShadowFrameLayout, together with
 * its search_image ImageView. Both inflate overloads funnel into bind, which looks the image up
 * under the root and either builds the binding or throws with the name of the missing ID.
 */
package com.vallenix.android.wuniu.search.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.Id;
import unnamed.Layout;

public final class WuniuQuestionSearchHistoryItemVhBinding implements ViewBinding {
  @NonNull
  public final ShadowFrameLayout root;

  @NonNull
  public final ImageView searchImage;

  public WuniuQuestionSearchHistoryItemVhBinding(@NonNull ShadowFrameLayout root,
      @NonNull ImageView searchImage) {
    this.root = root;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WuniuQuestionSearchHistoryItemVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuniuQuestionSearchHistoryItemVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. The parent still supplies layout params, and attaching happens
    // separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(Layout.wuniu_question_search_history_item_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WuniuQuestionSearchHistoryItemVhBinding bind(@NonNull View root) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it still holds the ID that was not
      // found.
      id = Id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(root, id);
      if (searchImage == null) {
        break missingId;
      }

      return new WuniuQuestionSearchHistoryItemVhBinding((ShadowFrameLayout) root, searchImage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
