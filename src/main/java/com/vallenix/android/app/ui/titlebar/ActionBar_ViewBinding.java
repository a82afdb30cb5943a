/*
 * Fills ActionBar's four view fields from the inflated layout when ButterKnife.bind runs on an
 * ActionBar, and nulls them again on unbind. Every lookup goes through Utils.findRequiredView, so
 * a layout lacking one of these ids fails at bind time instead of leaving a null field.
 */
package com.vallenix.android.app.ui.titlebar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import unnamed.ViewIds2;


public class ActionBar_ViewBinding implements Unbinder {
  private ActionBar target;

  @UiThread
  public ActionBar_ViewBinding(ActionBar target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredView(source, ViewIds2.title_bar_back_btn, "field 'backBtn'");
    // castView also checks the found view's type, so a non-ImageView with this id fails here too.
    target.backImageView = Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar_back_img, "field 'backImageView'"), ViewIds2.title_bar_back_img, "field 'backImageView'", ImageView.class);
    target.actionContainer = Utils.castView(Utils.findRequiredView(source, ViewIds2.action_bar_container, "field 'actionContainer'"), ViewIds2.action_bar_container, "field 'actionContainer'", ViewGroup.class);
    target.barDivider = Utils.findRequiredView(source, ViewIds2.title_bar_divider, "field 'barDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionBar target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.backImageView = null;
    target.actionContainer = null;
    target.barDivider = null;
  }
}
