package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** The cancel button of a page's JS confirm: the page gets false. */
public final class NeutralListener implements DialogInterface.OnClickListener {
    private final JsResult result;

    public NeutralListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
