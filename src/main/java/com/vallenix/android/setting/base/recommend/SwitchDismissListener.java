/*
 * Dialog callback tied to one switch item. The negative button unchecks that item's switch, and
 * the other four callbacks do nothing.
 */
package com.vallenix.android.setting.base.recommend;

import com.vallenix.android.app.ui.dialog.DefaultAlertDialog;

public final class SwitchDismissListener implements DefaultAlertDialog.AlertCallback {
    public final RecommendSwitchActivity.SwitchItem item;

    public SwitchDismissListener(RecommendSwitchActivity.SwitchItem switchItem) {
        this.item = switchItem;
    }

    @Override
    public final void onPositiveClick() {
    }

    @Override
    public final void onNegativeClick() {
        this.item.switchView.setChecked(false);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onExtraClick() {
    }

    @Override
    public final void onDismiss() {
    }
}
