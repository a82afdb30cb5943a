package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key on a page's JS dialog: swallowed, so the dialog is closed only by its buttons and the
 * page always gets an answer.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
