package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.databinding.TitleBarSearchBinding;
import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click on the search bar's cancel text: clears the search text and takes the focus off the
 * input.
 */
public final class SearchBarCancelListener implements View.OnClickListener {
    public final SearchBar searchBar;
    public final TitleBarSearchBinding binding;

    public SearchBarCancelListener(SearchBar searchBar, TitleBarSearchBinding binding) {
        this.searchBar = searchBar;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        binding.editView.setText("");
        binding.editView.clearFocus();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
