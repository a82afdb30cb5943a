/*
 * Home screen fragment with a pull-to-refresh container, a points count and a three-week check-in
 * section. loadData fetches the points summary and the latest check-in weeks in parallel, and
 * renderCheckInPart writes them into the views. A completion handler then settles the refresh
 * header, whether the load finished, failed or was cancelled. Reloads happen when the fragment is
 * shown again and when its view is recreated from saved state. Clicks on the points and check-in
 * entries route to their pages only inside UserLogic.requireLogin, while every click is tracked.
 */
package com.vallenix.android.wuniu.home.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.base.activity.BaseFragment
import com.vallenix.android.paging2.pulldownrefresh.ResetAnimatorListener
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.common.user.UserLogic
import com.vallenix.android.wuniu.home.databinding.WuniuHomeBaseFragmentBinding
import com.vallenix.android.wuniu.mine.checkin.CheckInApi
import com.vallenix.android.wuniu.mine.checkin.CheckInStatus
import com.vallenix.android.wuniu.mine.checkin.CheckInWeekInfo
import com.vallenix.android.wuniu.mine.points.PointsApi
import com.vallenix.android.wuniu.mine.points.PointsSummary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import unnamed.ClickDispatcher2
import unnamed.PullRefreshListener
import unnamed.RouteCallback
import unnamed.Router
import unnamed.ToastUtils2
import unnamed.UrlRequest
import unnamed.CoroutineConfig

/**
 * 首页基础框架
 */
class HomeBaseFragment : BaseFragment() {

    companion object {
        /** The points entry's click (ClickDispatcher2's kind 1). */
        @JvmStatic
        fun onPointsClick(fragment: HomeBaseFragment, clickedView: View) {
            val activity = fragment.fbActivity
            // Routing happens only inside the requireLogin block, but the tracking call below runs
            // on every click, whatever the login outcome.
            UserLogic.requireLogin(activity) {
                Router.getInstance()
                    .route(
                        fragment.context,
                        RouteCallback(fragment),
                        UrlRequest.Builder().url("/points/home").build()
                    )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
    }

    @ViewBinding
    private lateinit var binding: WuniuHomeBaseFragmentBinding


    /**
     * With checkPart false, both requests are skipped and nothing is rendered, so only the
     * header-settling completion runs.
     */
    fun loadData(checkPart: Boolean) {
        lifecycleScope.launch(CoroutineConfig.handler) {
            val pointsDeferred = async {
                if (!checkPart) PointsSummary(0) else PointsApi.DEFAULT.fetchSummary().await()
            }
            val checkInDeferred = async {
                if (!checkPart) emptyList() else CheckInApi.DEFAULT.fetchLatestWeeks().await()
            }
            // Waits for both requests; if either fails, the coroutine ends here without rendering,
            // and the completion handler still runs.
            listOf(checkInDeferred, pointsDeferred).awaitAll()
            if (!checkPart) return@launch
            val points = pointsDeferred.await()
            // The fetched week list may be null and is treated as empty, which the size check in
            // renderCheckInPart then rejects.
            val weekInfos = checkInDeferred.await().orEmpty()
            renderCheckInPart(points, weekInfos)
        }.invokeOnCompletion {
            // Stop refreshing and animate the pull-down header back out of view
            val refreshLayout = binding.pullRefreshContainer
            refreshLayout.refreshing = false
            // For a 120 px header the settle target is -120, which places the header's top edge
            // exactly one header height above the content.
            val offset = -refreshLayout.headerHeight
            val animatorSet = refreshLayout.createSettleAnimator(offset)
            animatorSet.addListener(ResetAnimatorListener(refreshLayout, offset))
            animatorSet.start()
        }
    }

    /**
     * The points count is written before the size check, so it updates even when the week list is
     * rejected.
     */
    private fun renderCheckInPart(points: PointsSummary, weekInfos: List<CheckInWeekInfo>) {
        val checkInPartBinding = binding.checkInPart
        checkInPartBinding.pointCnt.text = points.currentPoints.toString()
        // The three week views need at least three entries; only the first three are shown, in the
        // order previous, now, next.
        if (weekInfos.size < 3) {
            ToastUtils2.show("打卡记录异常")
            return
        }
        // currIndex counts over the whole list, so in a list of four weeks where the fourth is
        // current it is 3: no shown view gets the current-week label, but the buttons below still
        // reflect that fourth week.
        val currIndex = weekInfos.indexOfFirst { it.currentWeek }
        listOf(
            checkInPartBinding.weekPrevious,
            checkInPartBinding.weekNow,
            checkInPartBinding.weekNext
        ).forEachIndexed { index, weekBinding ->
            val weekInfo = weekInfos[index]
            weekBinding.mask.visibility = View.GONE
            weekBinding.pointCnt.text = "+${weekInfo.points}"
            weekBinding.weekName.text = if (index == currIndex) "本周打卡" else weekInfo.time
            // CHECKED and UNCHECKED each show one part; any other status hides both parts.
            weekBinding.checkedPart.visibility =
                if (weekInfo.status == CheckInStatus.CHECKED) View.VISIBLE else View.GONE
            weekBinding.uncheckedPart.visibility =
                if (weekInfo.status == CheckInStatus.UNCHECKED) View.VISIBLE else View.GONE
            // markNormal and expired are always opposite, so exactly one of them is visible.
            weekBinding.markNormal.visibility = if (weekInfo.expired) View.GONE else View.VISIBLE
            weekBinding.expired.visibility = if (weekInfo.expired) View.VISIBLE else View.GONE
        }
        checkInPartBinding.checkInRightNow.visibility =
            if (weekInfos[currIndex].status == CheckInStatus.UNCHECKED) View.VISIBLE else View.GONE
        checkInPartBinding.checkInFinish.visibility =
            if (weekInfos[currIndex].status == CheckInStatus.CHECKED) View.VISIBLE else View.GONE
        // The listener captures this render's list and index; each render installs a new one,
        // replacing the previous listener.
        checkInPartBinding.checkInRightNow.setOnClickListener(
            CheckInWeekClickListener(
                this,
                weekInfos,
                currIndex
            )
        )
    }

    /**
     * Becoming visible again, for example after a hide/show transaction, triggers a full reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadData(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = binding.pullRefreshContainer
        // pendingViews can be null, so the list is created before the first listener is added.
        if (refreshLayout.pendingViews == null) {
            refreshLayout.pendingViews = ArrayList()
        }
        // A new PullRefreshListener is added on each view creation.
        refreshLayout.pendingViews!!.add(
            PullRefreshListener(
                this
            )
        )
        val checkInPartBinding = binding.checkInPart
        checkInPartBinding.pointDetail.setOnClickListener(ClickDispatcher2(this, 1))
        listOf(
            checkInPartBinding.weekContainer,
            checkInPartBinding.detailEntry
        ).forEach {
            // Both the week row and the detail entry open the check-in record page, with the same
            // login gate and tracking as the points entry.
            it.setOnClickListener { clickedView ->
                val activity = fbActivity
                UserLogic.requireLogin(activity) {
                    Router.getInstance().route(
                        context,
                        RouteCallback(this),
                        UrlRequest.Builder().url("/check_in/record").build()
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
            }
        }
        binding.soutiPart.rootLayout.setOnClickListener(HomeBaseClickListener(this))
        // Data is loaded here only when the view is restored from saved state, not on first
        // creation.
        if (savedInstanceState != null) {
            loadData(true)
        }
    }

}
