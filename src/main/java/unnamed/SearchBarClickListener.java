package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.databinding.TitleBarSearchBinding;
import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click on the search bar's delete button: clears the search text (the text watcher then hides
 * the button).
 */
public final class SearchBarClickListener implements View.OnClickListener {
    public final int kind;
    public final TitleBarSearchBinding binding;
    public final SearchBar searchBar;

    public SearchBarClickListener(int kind, TitleBarSearchBinding binding, SearchBar searchBar) {
        this.kind = kind;
        this.binding = binding;
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View view) {
        binding.editView.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
