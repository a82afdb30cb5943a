package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/** The OK button of a page's JS prompt: the page gets the text typed in. */
public final class PromptConfirmListener implements DialogInterface.OnClickListener {
    private final JsPromptResult result;
    private final EditText editText;

    public PromptConfirmListener(JsPromptResult result, EditText editText) {
        this.result = result;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm(editText.getText().toString());
    }
}
