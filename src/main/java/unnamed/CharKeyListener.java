/*
 * Handles Delete in an empty SingleCharInputView box: the previous box is cleared and focused, and
 * the key is consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.vallenix.android.ui.SingleCharInputView;

/**
 * Delete in an empty SingleCharInputView box goes back to the previous box and clears it.
 */
public final class CharKeyListener implements View.OnKeyListener {
    public final SingleCharInputView view;

    public CharKeyListener(SingleCharInputView view) {
        this.view = view;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Delete acts; other keys and the up event return false and pass on.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        EditText box = (EditText) v;
        int index = (Integer) box.getTag();
        // A box with text deletes its own character normally, and box 0 has no previous box. The
        // tag must hold the box's Integer index.
        if (box.getText().length() > 0 || index == 0) {
            return false;
        }
        EditText previous = (EditText) view.getChildAt(index - 1);
        previous.setText("");
        previous.requestFocus();
        return true;
    }
}
