package com.vallenix.android.app.ui.titlebar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.ui.tablayout.TabLayout;
import unnamed.ViewIds2;


/**
 * Binds TabBar fields to the title_bar_tab layout. Every id must exist there, and each view must
 * match the class it is cast to.
 */
public class TabBar_ViewBinding implements Unbinder {
  @UiThread
  public TabBar_ViewBinding(TabBar target, View source) {
    // These ids are shared with the other bars' bindings, so every title bar layout uses the same
    // names for its common views.
    target.backBtn = Utils.findRequiredView(source, ViewIds2.title_bar_back_btn, "field 'backBtn'");
    target.titleView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_title, "field 'titleView'"), ViewIds2.title_bar_title, "field 'titleView'", TextView.class);
    // Must be the library TabLayout, because setViewPager calls setupWithViewPager on it.
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_tab_layout, "field 'tabLayout'"), ViewIds2.title_bar_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rightTextView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_right_text, "field 'rightTextView'"), ViewIds2.title_bar_right_text, "field 'rightTextView'", TextView.class);
    target.rightImageView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_right_img, "field 'rightImageView'"), ViewIds2.title_bar_right_img, "field 'rightImageView'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, ViewIds2.title_bar_divider, "field 'dividerView'");
  }
}
