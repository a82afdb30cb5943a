package com.vallenix.android.app.ui.dialog;

import android.content.DialogInterface;

/**
 * Callback for DialogManager's loading dialog in which only onCancel acts. It forwards to the
 * stored listener, passing the manager's loadingDialog as the dialog.
 */
public final class DialogCallbacks implements DefaultAlertDialog.AlertCallback {
    public final DialogManager manager;

    public final DialogInterface.OnCancelListener cancelListener;

    public DialogCallbacks(final DialogManager manager, final DialogInterface.OnCancelListener cancelListener) {
        this.manager = manager;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onPositiveClick() {

    }

    @Override
    public void onNegativeClick() {

    }

    @Override
    public void onExtraClick() {

    }

    @Override
    public void onCancel() {
        final DialogInterface.OnCancelListener listener = cancelListener;
        if (listener != null) {
            // loadingDialog is read at cancel time and may already be null after dismissLoading.
            listener.onCancel(manager.loadingDialog);
        }
    }

    @Override
    public void onDismiss() {
    }

}
