/*
 * Handles a failed focus-rect lookup. It removes the pending timeout task from the main handler,
 * hides the activity's loading view, then passes the bitmap's default focus rect to the callback,
 * so the caller still gets a rect.
 */
package com.vallenix.android.module.ocr.utils

import android.graphics.Bitmap
import android.graphics.RectF
import com.blankj.utilcode.util.ThreadUtils

internal class FocusRectFailure(
    val timeoutTask: Runnable,
    private val outer: FocusRectGetter,
    private val callback: (RectF) -> Unit,
    val bitmap: Bitmap
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ThreadUtils.getMainHandler()?.removeCallbacks(timeoutTask)
        outer.activity.loadingView.hide()
        callback(FocusRectGetter.defaultFocusRect(bitmap))
    }
}
