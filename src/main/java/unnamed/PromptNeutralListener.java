package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/** The cancel button of a page's JS prompt: the page gets null. */
public final class PromptNeutralListener implements DialogInterface.OnClickListener {
    private final JsPromptResult result;

    public PromptNeutralListener(JsPromptResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
