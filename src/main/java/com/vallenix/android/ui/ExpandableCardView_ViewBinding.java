/*
 * Wires an ExpandableCardView to its inflated children. Each field is found by id in source,
 * checked against its type and stored on the target, and the title container also gets a listener
 * that calls toggle. unbind drops every reference and may run only once.
 */
package com.vallenix.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import unnamed.ViewIds2;


public class ExpandableCardView_ViewBinding implements Unbinder {

    private ExpandableCardView target;

    @UiThread
    public ExpandableCardView_ViewBinding(ExpandableCardView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field in that error.
        view = Utils.findRequiredView(source, ViewIds2.title_container, "field 'titleContainer' and method 'toggle'");
        target.titleContainer = Utils.castView(view, ViewIds2.title_container, "field 'titleContainer'",
                ViewGroup.class);
        // The listener goes on the same view the field holds, so clicks on the title container
        // toggle the card.
        view.setOnClickListener(new ToggleClickListener(target));
        target.titleView = Utils.castView(
                Utils.findRequiredView(source, ViewIds2.title_view, "field 'titleView'"),
                ViewIds2.title_view, "field 'titleView'", TextView.class);
        target.titleCustomContainer = Utils.castView(
                Utils.findRequiredView(source, ViewIds2.expandable_cardview_title_custom,
                        "field 'titleCustomContainer'"),
                ViewIds2.expandable_cardview_title_custom, "field 'titleCustomContainer'",
                LinearLayout.class);
        target.arrowView = Utils.castView(
                Utils.findRequiredView(source, ViewIds2.arrow_view, "field 'arrowView'"),
                ViewIds2.arrow_view, "field 'arrowView'", ImageView.class);
        target.collapseView = Utils.castView(
                Utils.findRequiredView(source, ViewIds2.collapse_view, "field 'collapseView'"),
                ViewIds2.collapse_view, "field 'collapseView'", TextView.class);
        target.contentContainer = Utils.castView(
                Utils.findRequiredView(source, ViewIds2.content_container, "field 'contentContainer'"),
                ViewIds2.content_container, "field 'contentContainer'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpandableCardView target = this.target;
        // A second call throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released; calls into the card that touch these
        // fields after this fail on null.
        target.titleContainer = null;
        target.titleView = null;
        target.titleCustomContainer = null;
        target.arrowView = null;
        target.collapseView = null;
        target.contentContainer = null;
    }
}
