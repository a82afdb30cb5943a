package unnamed;

import com.vallenix.android.app.ui.dialog.BaseDialog;

/**
 * Told that a dialog's exit animation has ended: dismisses the dialog if its activity is still
 * alive. (Kind 1 of what was TaskDispatcher.)
 */
public final class DialogDismissConsumer implements ResultListener<Object> {
    public final BaseDialog dialog;

    public DialogDismissConsumer(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object t) {
        dialog.dismissSafely(false);
    }
}
