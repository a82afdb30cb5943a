/*
 * Handles a click on an alert dialog button. It dismisses the dialog first, then sends a local
 * broadcast with the dialog's class name, its component_hash and its whole arguments bundle, and
 * finally reports the click to analytics tracking.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final FbAlertDialogFragment fragment;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // dismissAllowingStateLoss does not throw when the fragment's state has already been
        // saved.
        this.fragment.dismissAllowingStateLoss();
        // Arguments must be present; component_hash lets receivers tell which dialog instance was
        // clicked.
        int bundle_key_click_target_dialog_hash = this.fragment.getArguments().getInt("component_hash");
        Class<? extends FbAlertDialogFragment> dialogClass = this.fragment.getClass();
        Intent intent = new Intent("DIALOG_BUTTON_CLICKED");
        intent.putExtra("BUNDLE_DIALOG_CLASS", dialogClass.getName());
        intent.putExtra("component_hash", bundle_key_click_target_dialog_hash);
        intent.putExtra("args", this.fragment.getArguments());
        LocalBroadcast instance = LocalBroadcast.getInstance(this.fragment.lifecycleDelegate.getContext());
        // Delivered before onClick returns.
        instance.sendBroadcastSync(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public DialogButtonClickListener(FbAlertDialogFragment fbAlertDialogFragment) {
        this.fragment = fbAlertDialogFragment;
    }
}
