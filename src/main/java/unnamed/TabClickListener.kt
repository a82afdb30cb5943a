package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.vallenix.android.wuniu.search.question.search.SolutionComponent

/**
 * Clicks on a solution list's tabs, chosen by position. Position 1, the question tab: the list
 * goes back to its top, the question, and the question tab is highlighted.
 */
class TabClickListener(
    val position: Int,
    val layoutManager: LinearLayoutManager,
    val owner: SolutionComponent
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (position == 1) {
            layoutManager.scrollToPositionWithOffset(0, 0)
            owner.updateTabs(0)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
