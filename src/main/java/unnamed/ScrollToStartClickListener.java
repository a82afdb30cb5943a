/*
 * Links a LinearLayoutManager with a SolutionComponent so that one click moves both the list and
 * the tab state to the same index.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.wuniu.search.question.search.SolutionComponent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click handler that scrolls the list to position 1 and highlights that tab on the component,
 * then records the click for analytics.
 */
public final class ScrollToStartClickListener implements View.OnClickListener {

    public final LinearLayoutManager layoutManager;

    public final SolutionComponent owner;

    public ScrollToStartClickListener(LinearLayoutManager linearLayoutManager, SolutionComponent component) {

        this.layoutManager = linearLayoutManager;

        this.owner = component;
    }

    @Override
    public final void onClick(View view) {

        LinearLayoutManager linearLayoutManager = this.layoutManager;

        // Both null checks run before any state changes, so a missing reference leaves the list
        // and the tabs untouched.
        Intrinsics.checkNotNullParameter(linearLayoutManager, "$layoutManager");

        SolutionComponent component = this.owner;

        Intrinsics.checkNotNullParameter(component, "this$0");

        // scrollToPosition jumps without animation. Index 1 is the second adapter item and matches
        // the tab index passed on the next line.
        linearLayoutManager.scrollToPosition(1);

        component.updateTabs(1);

        // Tracking comes last, after both state changes.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

}
