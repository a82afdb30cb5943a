package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.vallenix.android.app.ui.databinding.TitleBarSearchBinding;
import com.vallenix.android.app.ui.titlebar.SearchBar;

/**
 * Key events of the search input. The search bar keeps no search listener, so keys are left to
 * the input itself.
 */
public final class SearchBarKeyListener implements View.OnKeyListener {
    public final SearchBar searchBar;
    public final TitleBarSearchBinding binding;

    public SearchBarKeyListener(SearchBar searchBar, TitleBarSearchBinding binding) {
        this.searchBar = searchBar;
        this.binding = binding;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
