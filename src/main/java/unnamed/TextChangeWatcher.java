/*
 * Text watcher that reports the full text as a String to a Kotlin callback after each edit; the
 * before-change and on-change events do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeWatcher implements TextWatcher {
    public final Function1<String, Unit> onChanged;

    @Override
    public final void afterTextChanged(Editable s) {
        String text;
        // A null Editable, or a null toString result, is reported as the empty string, so the
        // callback never receives null.
        if (s == null || (text = s.toString()) == null) {
            text = "";
        }
        onChanged.invoke(text);
    }

    public TextChangeWatcher(Function1<? super String, Unit> onChanged) {
        this.onChanged = (Function1<String, Unit>) onChanged;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
