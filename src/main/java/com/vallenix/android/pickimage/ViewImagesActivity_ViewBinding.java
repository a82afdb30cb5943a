/*
 * Binds the four views that ViewImagesActivity uses to its package-private fields, looking each
 * one up by id in the inflated layout.
 */
package com.vallenix.android.pickimage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import me.relex.circleindicator.CircleIndicator;

import unnamed.ViewIds2;

public class ViewImagesActivity_ViewBinding implements Unbinder {
    @UiThread
    public ViewImagesActivity_ViewBinding(ViewImagesActivity viewImagesActivity, View source) {
        // findRequiredView throws when the id is absent, so a layout that lacks any of these views
        // fails here rather than at first use.
        viewImagesActivity.emptyView = Utils.findRequiredView(source, ViewIds2.empty_view, "field 'emptyView'");
        // castView also checks the view's type, and its error message names the field that failed.
        viewImagesActivity.viewPager = ((ViewPager) Utils.castView(Utils.findRequiredView(source, ViewIds2.view_pager, "field 'viewPager'"), ViewIds2.view_pager, "field 'viewPager'", ViewPager.class));
        viewImagesActivity.titleBar = ((TitleBar) Utils.castView(Utils.findRequiredView(source, ViewIds2.title_bar, "field 'titleBar'"), ViewIds2.title_bar, "field 'titleBar'", TitleBar.class));
        viewImagesActivity.indicator = ((CircleIndicator) Utils.castView(Utils.findRequiredView(source, ViewIds2.indicator, "field 'indicator'"), ViewIds2.indicator, "field 'indicator'", CircleIndicator.class));
    }

    /** The bound views live as long as their page, so nothing is cleared. */
    @Override
    public void unbind() {
    }
}
