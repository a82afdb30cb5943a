package com.vallenix.android.common.ui;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.BindingUtils;
import unnamed.ViewIds2;

/**
 * Fills SwitchProfileItem's bound fields from the inflated tree.
 */
public class SwitchProfileItem_ViewBinding implements Unbinder {
    @UiThread
    public SwitchProfileItem_ViewBinding(SwitchProfileItem target, View source) {
        // Ids are given here, not in the @BindView annotations, so any change to a layout id must
        // be mirrored in this class.
        target.nameView = BindingUtils.castView(BindingUtils.findRequiredView(source, ViewIds2.profile_name, "field 'nameView'"), ViewIds2.profile_name, "field 'nameView'", TextView.class);
        target.switchView = BindingUtils.castView(BindingUtils.findRequiredView(source, ViewIds2.profile_switch, "field 'switchView'"), ViewIds2.profile_switch, "field 'switchView'", Switch.class);
        // The divider and rlView are kept as plain Views, so no cast is needed.
        target.dividerView = BindingUtils.findRequiredView(source, ViewIds2.profile_divider, "field 'dividerView'");
        target.rlView = BindingUtils.findRequiredView(source, ViewIds2.rl_layout, "field 'rlView'");
    }
}
