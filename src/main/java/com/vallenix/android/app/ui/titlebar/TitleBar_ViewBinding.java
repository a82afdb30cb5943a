/*
 * Fills TitleBar's nine view fields from the inflated title_bar_default layout when
 * ButterKnife.bind runs on a TitleBar, and nulls them on unbind. Each id must be present in the
 * layout, subtitle included, or the bind throws inside the TitleBar constructor. Views held in
 * typed fields are type-checked through castView.
 */
package com.vallenix.android.app.ui.titlebar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import unnamed.ViewIds2;


public class TitleBar_ViewBinding implements Unbinder {
  private TitleBar target;

  @UiThread
  public TitleBar_ViewBinding(TitleBar target, View source) {
    this.target = target;

    // The root must be a ViewGroup, because TitleBar.getRootView returns this field.
    target.rootView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_root, "field 'rootView'"), ViewIds2.title_bar_root, "field 'rootView'", ViewGroup.class);
    target.backBtn = Utils.findRequiredView(source, ViewIds2.title_bar_back_btn, "field 'backBtn'");
    target.backImageView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_back_img, "field 'backImageView'"), ViewIds2.title_bar_back_img, "field 'backImageView'", ImageView.class);
    target.titleView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_title, "field 'titleView'"), ViewIds2.title_bar_title, "field 'titleView'", TextView.class);
    target.subTitleView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_sub_title, "field 'subTitleView'"), ViewIds2.title_bar_sub_title, "field 'subTitleView'", TextView.class);
    target.rightTextView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_right_text, "field 'rightTextView'"), ViewIds2.title_bar_right_text, "field 'rightTextView'", TextView.class);
    target.leftTextView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_left_text, "field 'leftTextView'"), ViewIds2.title_bar_left_text, "field 'leftTextView'", TextView.class);
    // The field name rightImgageView is written exactly as declared in TitleBar.
    target.rightImgageView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_right_img, "field 'rightImgageView'"), ViewIds2.title_bar_right_img, "field 'rightImgageView'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, ViewIds2.title_bar_divider, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleBar target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, TitleBar methods that touch views, such as setTitle or setRightImage, throw
    // NullPointerException, and getRootView returns null.
    target.rootView = null;
    target.backBtn = null;
    target.backImageView = null;
    target.titleView = null;
    target.subTitleView = null;
    target.rightTextView = null;
    target.leftTextView = null;
    target.rightImgageView = null;
    target.dividerView = null;
  }
}
