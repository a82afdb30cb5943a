package unnamed;

import android.view.View;

import com.vallenix.android.ui.RichInputCell;

/**
 * Focus of a RichInputCell's input box: the section divider under the cell is highlighted while
 * the box has focus.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final RichInputCell cell;

    public FocusChangeListener(RichInputCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        cell.sectionDividerView.setSelected(hasFocus);
    }
}
