/*
 * A function object that checks in for the week at currIndex by sending that week's start time to
 * CheckInApi. It then shows a success or failure toast and, on success, reloads the fragment so
 * the check-in section is redrawn.
 */
package com.vallenix.android.wuniu.home.base

import androidx.lifecycle.lifecycleScope
import com.vallenix.android.retrofit.extension.await
import com.vallenix.android.wuniu.mine.checkin.CheckInApi
import com.vallenix.android.wuniu.mine.checkin.CheckInWeekInfo
import kotlinx.coroutines.launch
import unnamed.ToastUtils2
import unnamed.CoroutineConfig

internal class CheckInClickAction(
    private val fragment: HomeBaseFragment,
    private val checkInWeekInfos: List<CheckInWeekInfo>,
    private val currIndex: Int
) : () -> Unit {

    override fun invoke() {
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed; if await throws, the toast and the reload below are both
        // skipped.
        this.fragment.lifecycleScope.launch(CoroutineConfig.handler) {
            val rs =
                CheckInApi.DEFAULT.checkIn(checkInWeekInfos[currIndex].startTime)
                    .await()
            ToastUtils2.show("打卡" + if (rs) "成功" else "失败")
            if (rs) {
                fragment.loadData(true)
            }
        }
    }
}
