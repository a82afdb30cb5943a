/*
 * Click listener bound to one tab position. A click tells the TabManager to select that tab,
 * passing false, then reports the clicked view to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.home.TabManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final  class HomeItemClickListener implements View.OnClickListener
{
    public final TabManager owner;
    public final int position;
    public HomeItemClickListener(TabManager tabManager, final int position_){
        owner = tabManager;
        position = position_;

    }
    @Override
    public void onClick(View v) {
        TabManager tabManager = this.owner;
        Intrinsics.checkNotNullParameter(tabManager, "this$0");
        tabManager.selectTab(this.position, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

}
