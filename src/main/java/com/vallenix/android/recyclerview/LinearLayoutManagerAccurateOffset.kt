package com.vallenix.android.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerAccurateOffset(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private var totalItemCount: Int = 0
    private val topOffsets = HashMap<Int, Int>()
    private val leftOffsets = HashMap<Int, Int>()

    override fun S(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        super.S(view, left, top, right, bottom)
        val pos = RecyclerView.m.K(view)
        // totalItemCount only grows, to the highest pos seen plus one.
        totalItemCount = (pos + 1).coerceAtLeast(totalItemCount)
        totalItemCount = totalItemCount.coerceAtLeast(D())
        // Cached per pos and overwritten on each layout of that pos.
        topOffsets[pos] = RecyclerView.m.B(view)
        leftOffsets[pos] = RecyclerView.m.C(view)
    }

    override fun l(state: RecyclerView.w): Int {
        if (x() == 0) {
            return 0
        }
        val firstPos = T0()
        val firstView = r(firstPos) ?: return M0(state)
        var offset = -(firstView.left - RecyclerView.m.F(firstView))

        // Adds the cached value of every pos before the first one; a pos never cached adds 0.
        for(index in 0 until firstPos) {
            offset += leftOffsets[index] ?: 0
        }
        return H() + offset
    }

    override fun m(state: RecyclerView.w): Int {
        // Uses the cached sum only when every counted pos has an entry; otherwise falls back to
        // N0.
        return if (leftOffsets.size == totalItemCount) {
            leftOffsets.values.sum()
        } else {
            N0(state)
        }
    }

    override fun o(state: RecyclerView.w): Int {
        if (x() == 0) {
            return 0
        }
        val firstPos = T0()
        val firstView = r(firstPos) ?: return M0(state)
        var offset = -(firstView.top - RecyclerView.m.O(firstView))

        for(index in 0 until firstPos) {
            offset += topOffsets[index] ?: 0
        }
        return J() + offset
    }

    override fun p(state: RecyclerView.w): Int {
        return if (topOffsets.size == totalItemCount) {
            topOffsets.values.sum()
        } else {
            N0(state)
        }
    }
}
