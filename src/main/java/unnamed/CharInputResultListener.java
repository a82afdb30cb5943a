package unnamed;

import android.view.View;

import com.vallenix.android.ui.SingleCharInputView;

/**
 * Called with the index of a SingleCharInputView box once it holds its character: focus moves on
 * to the next box. The last box keeps the focus.
 */
public final class CharInputResultListener implements ResultListener<Integer> {
    public final SingleCharInputView view;

    public CharInputResultListener(SingleCharInputView view) {
        this.view = view;
    }

    @Override
    public final void accept(Integer index) {
        View next = view.getChildAt(index + 1);
        if (next != null) {
            next.requestFocus();
        }
    }
}
