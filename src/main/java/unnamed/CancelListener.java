package unnamed;

import android.content.DialogInterface;

/**
 * Cancel listener of the shared loading dialog. Cancelling the loading dialog needs no action
 * beyond the dialog's own removal from its manager.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
