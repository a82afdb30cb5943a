/*
 * Fills TabBar's six view fields from the inflated title_bar_tab layout when ButterKnife.bind runs
 * on a TabBar, and nulls them on unbind. Every id is required: a layout without one of them makes
 * the bind throw inside the TabBar constructor. Views held in typed fields are also type-checked
 * through castView.
 */
package com.vallenix.android.app.ui.titlebar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import unnamed.ViewIds2;


public class TabBar_ViewBinding implements Unbinder {
  private TabBar target;

  @UiThread
  public TabBar_ViewBinding(TabBar target, View source) {
    this.target = target;

    // backBtn and dividerView are plain View fields, so they are looked up without a cast.
    target.backBtn = Utils.findRequiredView(source, ViewIds2.title_bar_back_btn, "field 'backBtn'");
    target.titleView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_title, "field 'titleView'"), ViewIds2.title_bar_title, "field 'titleView'", TextView.class);
    // Needs the Material TabLayout class itself under this id, or castView fails the bind.
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_tab_layout, "field 'tabLayout'"), ViewIds2.title_bar_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rightTextView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_right_text, "field 'rightTextView'"), ViewIds2.title_bar_right_text, "field 'rightTextView'", TextView.class);
    target.rightImageView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_right_img, "field 'rightImageView'"), ViewIds2.title_bar_right_img, "field 'rightImageView'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, ViewIds2.title_bar_divider, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TabBar target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any TabBar method that touches a view, such as setRightText, throws
    // NullPointerException.
    target.backBtn = null;
    target.titleView = null;
    target.tabLayout = null;
    target.rightTextView = null;
    target.rightImageView = null;
    target.dividerView = null;
  }
}
