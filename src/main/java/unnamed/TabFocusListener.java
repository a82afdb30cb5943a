/*
 * Adapts TabLayout's selection callbacks to one two-argument function, so a caller can style a tab
 * from a single flag.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Tells onFocusChange when a tab is selected (true) or loses the selection (false).
 */
public final class TabFocusListener implements TabLayout.OnTabSelectedListener {
    public final Function2<TabLayout.Tab, Boolean, Unit> onFocusChange;

    public TabFocusListener(Function2<TabLayout.Tab, Boolean, Unit> onFocusChange) {
        this.onFocusChange = onFocusChange;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        onFocusChange.invoke(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // TabLayout calls this for the tab that held the selection when another tab is chosen.
        onFocusChange.invoke(tab, false);
    }

    /**
     * Tapping the tab that is already selected changes nothing, so onFocusChange is not called.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
