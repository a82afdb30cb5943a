package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Cancel listener of the shared loading dialog (cancelling it needs no action beyond the dialog's
 * own removal from its manager) and of the browser's JS confirm dialog.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    /** The page's JS confirm the dialog answers, or null (the loading dialog). */
    public final JsResult result;

    public CancelListener() {
        this(null);
    }

    /** A JS confirm dialog dismissed without a button answers the page with cancel. */
    public CancelListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (result != null) {
            result.cancel();
        }
    }
}
