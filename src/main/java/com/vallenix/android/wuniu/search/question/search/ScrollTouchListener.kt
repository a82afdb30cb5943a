/*
 * Sets the shared flag to true on any press or drag of the list. It returns false, so the
 * RecyclerView still receives and handles the touch.
 */
package com.vallenix.android.wuniu.search.question.search

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class ScrollTouchListener(private val touched: Ref.BooleanRef): View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN ||
            event?.action == MotionEvent.ACTION_MOVE
        ) {
            touched.element = true
        }
        return false
    }
}
