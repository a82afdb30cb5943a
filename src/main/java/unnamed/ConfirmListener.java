package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** The OK button of a page's JS confirm: the page gets true. */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    private final JsResult result;

    public ConfirmListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
