/*
 * When the search bar's edit field gains focus, moves its cursor to the end of the current text;
 * losing focus changes nothing.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.vallenix.android.app.ui.titlebar.SearchBar;

public final class SearchBarFocusListener implements View.OnFocusChangeListener {
    public final SearchBar searchBar;

    public SearchBarFocusListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultValue = SearchBar.defaultValue;
        SearchBar searchBar = this.searchBar;
        if (hasFocus) {
            EditText editText = searchBar.binding.editView;
            Editable text = editText.getText();
            String content;
            int length;
            if (text != null && (content = text.toString()) != null) {
                length = content.length();
            } else {
                length = 0;
            }
            // A null Editable counts as length 0, putting the cursor at the start; the text
            // "shoes" puts it at 5.
            editText.setSelection(length);
        }
    }
}
