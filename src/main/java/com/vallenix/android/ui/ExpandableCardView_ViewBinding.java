package com.vallenix.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.ResourceIds2;
import unnamed.ViewFinder;

/**
 * Fills the card's view fields from the inflated hierarchy and wires title-container clicks to
 * toggle.
 */
public class ExpandableCardView_ViewBinding implements Unbinder {

    private ExpandableCardView target;

    @UiThread
    public ExpandableCardView_ViewBinding(ExpandableCardView target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, ResourceIds2.title_container, "field 'titleContainer' and method 'toggle'");
        target.titleContainer = ViewFinder.castView(view, ResourceIds2.title_container, "field 'titleContainer'",
                ViewGroup.class);
        // Clicks on the title container call target.toggle through ToggleClickListener.
        view.setOnClickListener(new ToggleClickListener(target));
        target.titleView = ViewFinder.castView(
                ViewFinder.findRequiredView(source, ResourceIds2.title_view, "field 'titleView'"),
                ResourceIds2.title_view, "field 'titleView'", TextView.class);
        target.titleCustomContainer = ViewFinder.castView(
                ViewFinder.findRequiredView(source, ResourceIds2.expandable_cardview_title_custom,
                        "field 'titleCustomContainer'"),
                ResourceIds2.expandable_cardview_title_custom, "field 'titleCustomContainer'",
                LinearLayout.class);
        target.arrowView = ViewFinder.castView(
                ViewFinder.findRequiredView(source, ResourceIds2.arrow_view, "field 'arrowView'"),
                ResourceIds2.arrow_view, "field 'arrowView'", ImageView.class);
        target.collapseView = ViewFinder.castView(
                ViewFinder.findRequiredView(source, ResourceIds2.collapse_view, "field 'collapseView'"),
                ResourceIds2.collapse_view, "field 'collapseView'", TextView.class);
        target.contentContainer = ViewFinder.castView(
                ViewFinder.findRequiredView(source, ResourceIds2.content_container, "field 'contentContainer'"),
                ResourceIds2.content_container, "field 'contentContainer'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // unbind may run only once; a second call throws IllegalStateException. It nulls the view
        // fields, but the click listener on titleContainer stays attached.
        ExpandableCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleContainer = null;
        target.titleView = null;
        target.titleCustomContainer = null;
        target.arrowView = null;
        target.collapseView = null;
        target.contentContainer = null;
    }
}
