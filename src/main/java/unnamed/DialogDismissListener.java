package unnamed;

import android.content.DialogInterface;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * Dismiss listener every BaseDialog installs on itself: the dialog leaves its manager's queue
 * (which shows the next waiting dialog), then the dismiss callback and the listener set through
 * setOnDismissListener are told, in that order.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialog dialog;

    public DialogDismissListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseDialog dialog = this.dialog;
        DialogManager dialogManager = dialog.dialogManager;
        if (dialogManager != null) {
            dialogManager.removeDialog(dialog);
        }
        BaseDialog.DismissCallback callback = dialog.callback;
        if (callback != null) {
            callback.onDismiss();
        }
        DialogInterface.OnDismissListener listener = dialog.dismissListener;
        if (listener != null) {
            listener.onDismiss(dialogInterface);
        }
    }
}
