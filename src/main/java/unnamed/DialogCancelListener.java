/*
 * When its dialog is cancelled, removes the dialog from its DialogManager and then runs the
 * dialog's cancel callback. Either may be null and is then skipped, so a dialog with no manager or
 * no callback still cancels without error. The manager is updated before the callback runs.
 */
package unnamed;

import android.content.DialogInterface;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final BaseDialog dialog;

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        BaseDialog dialog = this.dialog;
        DialogManager dialogManager = dialog.dialogManager;
        if (dialogManager != null) {
            dialogManager.removeDialog(dialog);
        }
        BaseDialog.DismissCallback cancelCallback = dialog.callback;
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    public DialogCancelListener(BaseDialog baseDialog) {
        this.dialog = baseDialog;
    }
}
