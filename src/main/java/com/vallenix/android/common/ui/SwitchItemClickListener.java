/*
 * Flips a profile item's checked flag on each click, sets its switch view to the new value so the
 * two stay in step, and then reports the click to the analytics auto-track helper.
 */
package com.vallenix.android.common.ui;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class SwitchItemClickListener implements View.OnClickListener
{
    public final SwitchProfileItem item;

    public SwitchItemClickListener(SwitchProfileItem item)
    {
        this.item = item;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v)
    {
        item.checked = !item.checked;
        item.switchView.setChecked(item.checked);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
