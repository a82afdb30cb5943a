/*
 * Shows a year of weekly check-in records as one scrolling list of weeks, with a month header that
 * tracks the first visible week. onCreate fetches the year history in a lifecycle coroutine and
 * turns each month's weeks into one flat list, marking each week's month and whether it opens or
 * closes its month. It then scrolls to the current week. A scroll listener and WeekAdapter share
 * that list: the adapter draws one row per week, and the listener reads the month of the first
 * visible row.
 */
package com.vallenix.android.wuniu.mine.checkin

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.mine.databinding.WuniuCheckInRecordActivityBinding
import com.vallenix.android.wuniu.mine.databinding.WuniuCheckInRecordItemBinding
import unnamed.BindingListAdapter
import unnamed.ToastUtils2
import kotlinx.coroutines.launch
import unnamed.load
import unnamed.StatusBarUtils
import unnamed.CoroutineConfig

@Route("/check_in/record")
class CheckInRecordActivity : BaseActivity() {
    @ViewBinding
    private lateinit var binding: WuniuCheckInRecordActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.immerse(window)
        // The completion handler runs dismissLoading however the block ends: after the list is
        // shown, after the early return on bad data, or after a failure passed to
        // CoroutineConfig.handler.
        lifecycleScope.launch(CoroutineConfig.handler) {
            val sourceInfo = CheckInApi.DEFAULT.fetchYearHistory().await()
            binding.year.load(sourceInfo.yearIcon)
            val monthList = sourceInfo.monthCheckIns
            // A null month list also fails this check, because null?.size is null and not 12.
            // After this check, monthList is non-null and has 12 entries, so first() further down
            // cannot throw.
            if (monthList?.size != 12) {
                ToastUtils2.show("数据异常")
                return@launch
            }
            val dataList = mutableListOf<CheckInWeekInfo>()
            for (month in monthList) {
                val monthInfo = month.userCheckIns
                // A month with a null week list gives 0 here and adds no rows.
                val weekSize = month.userCheckIns?.size ?: 0
                monthInfo?.forEachIndexed { index, weekInfo ->
                    weekInfo.month = month.month
                    // For a month with 4 weeks, index 0 is top and index 3 is bottom. A month with
                    // a single week is both top and bottom.
                    weekInfo.top = (index == 0)
                    weekInfo.bottom = (index == weekSize - 1)
                    dataList.add(weekInfo)
                }
            }
            // If no week is flagged as the current week, the list starts at row 0.
            var initialPosition = 0
            for ((index, it) in dataList.withIndex()) {
                if (it.currentWeek) {
                    initialPosition = index
                    break
                }
            }
            // getOrNull returns null only when every month had no weeks. In that case the header
            // falls back to the first month.
            var currentMonth = dataList.getOrNull(initialPosition)?.month ?: monthList.first().month
            val linearLayoutManager = LinearLayoutManager(this@CheckInRecordActivity, LinearLayout.VERTICAL, false)
            binding.recyclerView.layoutManager = linearLayoutManager
            // Keeps the month header in sync with the week shown at the top of the list.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // This guard returns early when the list is empty, so coerceIn is never given
                    // an empty range.
                    if (dataList.isEmpty()) return
                    // findFirstVisibleItemPosition returns -1 when no row is visible, and coerceIn
                    // clamps that to 0.
                    val position = linearLayoutManager.findFirstVisibleItemPosition().coerceIn(dataList.indices)
                    val currentPositionMonth = dataList[position].month
                    // The header text is rewritten only when the month actually changes.
                    if (currentPositionMonth != currentMonth) {
                        currentMonth = currentPositionMonth
                        binding.month.text = currentMonth.toString()
                    }
                }
            })
            val adapter = WeekAdapter()
            adapter.setItems(dataList)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.scrollToPosition(initialPosition)
            // The header is set directly here, because the listener only updates it on scroll
            // events.
            binding.month.text = currentMonth.toString()
        }.invokeOnCompletion { dialogManager.dismissLoading() }
    }

    class WeekAdapter : BindingListAdapter<CheckInWeekInfo, WuniuCheckInRecordItemBinding>(WuniuCheckInRecordItemBinding::class.java) {

        /**
         * Rows are recycled, so every view is reset on each bind. All three variants get the same
         * points and time text. All three are hidden first, then exactly one is shown.
         */
        override fun bind(viewBinding: WuniuCheckInRecordItemBinding, item: CheckInWeekInfo) {
            listOf(
                viewBinding.checkedPointCnt,
                viewBinding.uncheckedPointCnt,
                viewBinding.expiredPointCnt
            ).forEach {
                it.text = "+${item.points}"
            }
            listOf(
                viewBinding.checkedWeekName,
                viewBinding.uncheckedWeekName,
                viewBinding.expiredWeekName,
            ).forEach {
                it.text = item.time
            }
            listOf(
                viewBinding.checkedPart,
                viewBinding.uncheckedPart,
                viewBinding.expiredPart
            ).forEach {
                it.visibility = View.GONE
            }
            // CHECKED takes priority over expired. The expired flag only decides between the two
            // unchecked variants.
            if (item.status == CheckInStatus.CHECKED) {
                viewBinding.checkedPart.visibility = View.VISIBLE
            } else {
                if (item.expired) {
                    viewBinding.expiredPart.visibility = View.VISIBLE
                } else {
                    viewBinding.uncheckedPart.visibility = View.VISIBLE
                }
            }

            viewBinding.month.text = "${item.month}月"
            // Only the first week of each month shows the month label, and only the last week
            // shows the end marker.
            viewBinding.month.visibility = if (item.top) View.VISIBLE else View.GONE
            viewBinding.currWeek.visibility = if (item.currentWeek) View.VISIBLE else View.GONE
            viewBinding.last.visibility = if (item.bottom) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
