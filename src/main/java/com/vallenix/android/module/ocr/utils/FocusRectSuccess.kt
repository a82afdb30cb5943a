/*
 * Counterpart of FocusRectFailure for a found rect: it removes the pending timeout, hides the
 * loading view and passes the rect on unchanged.
 */
package com.vallenix.android.module.ocr.utils

import android.graphics.RectF
import com.blankj.utilcode.util.ThreadUtils

internal class FocusRectSuccess(
    val timeoutTask: Runnable,
    private val outer: FocusRectGetter,
    private val callback: (RectF) -> Unit,
) : (RectF) -> Unit {
    override fun invoke(rect: RectF) {
        ThreadUtils.getMainHandler()?.removeCallbacks(timeoutTask)
        outer.activity.loadingView.hide()
        callback(rect)
    }
}
