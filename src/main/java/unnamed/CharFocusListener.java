package unnamed;

import android.view.View;

import com.vallenix.android.ui.SingleCharInputView;

/**
 * Swaps a SingleCharInputView box between its focused and normal backgrounds; an unset background
 * (EMPTY_VALUE) is transparent.
 */
public final class CharFocusListener implements View.OnFocusChangeListener {
    public final SingleCharInputView view;

    public CharFocusListener(SingleCharInputView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int background = hasFocus ? view.charBackgroundFocused : view.charBackgroundNormal;
        v.setBackgroundResource(background == SingleCharInputView.EMPTY_VALUE
                ? android.R.color.transparent : background);
    }
}
