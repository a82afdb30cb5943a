package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.vallenix.android.app.ui.titlebar.SearchBar;

/**
 * Touches on the search input; they are left to the input itself.
 */
public final class SearchBarTouchListener implements View.OnTouchListener {
    public final SearchBar searchBar;

    public SearchBarTouchListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
