package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.vallenix.android.app.ui.titlebar.ActionBar;

/**
 * For an ActionBar that fits system windows: moves the bar below the status bar by adding the top
 * inset to the top margin it had before the first inset pass. The insets are returned unconsumed.
 */
public final class ActionBarInsetsListener implements View.OnApplyWindowInsetsListener {
    public final ActionBar actionBar;
    // -1 until the bar's own top margin is captured, so repeated passes do not stack the inset.
    public int originalTopMargin = -1;

    public ActionBarInsetsListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        ViewGroup.LayoutParams params = actionBar.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            if (originalTopMargin < 0) {
                originalTopMargin = margins.topMargin;
            }
            margins.topMargin = originalTopMargin + insets.getSystemWindowInsetTop();
            actionBar.setLayoutParams(params);
        }
        return insets;
    }
}
