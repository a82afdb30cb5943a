/*
 * Forwards the dialog's cancel event to cancelChoose on the wrapped actions. onDismiss does
 * nothing, so a plain dismissal sends no result.
 */
package com.vallenix.android.kefu.udesk.home;

import com.vallenix.android.app.ui.dialog.BaseDialog;

public final class ChoosePhotoDialogListener implements BaseDialog.DismissCallback {
    public final ChoosePhotoDialog.ChoosePhotoListener listener;

    public ChoosePhotoDialogListener(ChoosePhotoActions listener) {
        this.listener = listener;
    }

    @Override
    public final void onCancel() {
        listener.cancelChoose();
    }

    @Override
    public final void onDismiss() {
    }
}
