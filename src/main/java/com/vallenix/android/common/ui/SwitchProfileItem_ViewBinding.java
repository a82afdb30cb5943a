/*
 * Assigns the four bound view fields of SwitchProfileItem from a view tree and clears them again
 * in unbind.
 */
package com.vallenix.android.common.ui;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import unnamed.ViewIds2;

public class SwitchProfileItem_ViewBinding implements Unbinder {
    private SwitchProfileItem target;

    @UiThread
    public SwitchProfileItem_ViewBinding(SwitchProfileItem target, View source) {
        this.target = target;
        // The ids are looked up here, so any change to a layout id must be mirrored in this class.
        target.nameView = Utils.castView(Utils.findRequiredView(source, ViewIds2.profile_name, "field 'nameView'"), ViewIds2.profile_name, "field 'nameView'", TextView.class);
        target.switchView = Utils.castView(Utils.findRequiredView(source, ViewIds2.profile_switch, "field 'switchView'"), ViewIds2.profile_switch, "field 'switchView'", Switch.class);
        target.dividerView = Utils.findRequiredView(source, ViewIds2.profile_divider, "field 'dividerView'");
        target.rlView = Utils.findRequiredView(source, ViewIds2.rl_layout, "field 'rlView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchProfileItem target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.switchView = null;
        target.dividerView = null;
        target.rlView = null;
    }
}
