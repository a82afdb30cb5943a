/*
 * Click listener for two screens that picks its action by the index given at construction. Index 0
 * collapses an ExpandableCardView and reports the click to Sensors Data auto-tracking. Any other
 * index forwards the click to AddressEditActivity's delete handler. The target must have the type
 * its index expects, or the cast in onClick throws ClassCastException.
 */
package com.vallenix.android.ui;

import android.view.KeyEvent;
import android.view.View;

import com.vallenix.android.wuniu.address.activity.AddressEditActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final KeyEvent.Callback target;

    public IndexedClickListener(KeyEvent.Callback target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ExpandableCardView expandableCardView = (ExpandableCardView) this.target;
                expandableCardView.contentContainer.setVisibility(View.GONE);
                expandableCardView.expanded = false;
                expandableCardView.updateState();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                AddressEditActivity.onDeleteClick((AddressEditActivity) this.target, view);
                return;
        }
    }
}
