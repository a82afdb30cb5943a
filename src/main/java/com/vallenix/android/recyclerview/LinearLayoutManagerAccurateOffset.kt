/*
 * Extends LinearLayoutManager to report exact scrollbar offset and range. It records each item's
 * decorated height and width by adapter position as items are laid out. The offset is the sum of
 * the recorded sizes before the first visible item, plus how far that item is scrolled past the
 * start. The range uses the recorded sizes once every counted position has an entry.
 */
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

    /**
     * The larger of the highest laid-out position plus one and the adapter item count; it never
     * shrinks.
     */
    private var totalItemCount: Int = 0
    /**
     * Keyed by adapter position; entries stay after items leave the screen and are only
     * overwritten.
     */
    private val topOffsets = HashMap<Int, Int>()
    private val leftOffsets = HashMap<Int, Int>()

    override fun layoutDecoratedWithMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        super.layoutDecoratedWithMargins(view, left, top, right, bottom)
        val pos = getPosition(view)
        totalItemCount = (pos + 1).coerceAtLeast(totalItemCount)
        totalItemCount = totalItemCount.coerceAtLeast(itemCount)
        topOffsets[pos] = getDecoratedMeasuredHeight(view)
        leftOffsets[pos] = getDecoratedMeasuredWidth(view)
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        val firstPos = findFirstVisibleItemPosition()
        val firstView = findViewByPosition(firstPos) ?: return super.computeHorizontalScrollOffset(state)
        var offset = -getDecoratedLeft(firstView)

        // Positions never laid out count as 0.
        for(index in 0 until firstPos) {
            offset += leftOffsets[index] ?: 0
        }
        return paddingLeft + offset
    }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        // Uses the cached sum only when every counted pos has an entry; otherwise falls back to
        // LinearLayoutManager's estimate.
        return if (leftOffsets.size == totalItemCount) {
            leftOffsets.values.sum()
        } else {
            super.computeHorizontalScrollRange(state)
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        val firstPos = findFirstVisibleItemPosition()
        val firstView = findViewByPosition(firstPos) ?: return super.computeVerticalScrollOffset(state)
        // With 100 px items, first visible position 3 and a decorated top of -40, the offset is 40
        // + 300 = 340, plus paddingTop.
        var offset = -getDecoratedTop(firstView)

        for(index in 0 until firstPos) {
            offset += topOffsets[index] ?: 0
        }
        return paddingTop + offset
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        // Same rule as computeHorizontalScrollRange: the cached sum is used only when its size
        // matches totalItemCount.
        return if (topOffsets.size == totalItemCount) {
            topOffsets.values.sum()
        } else {
            super.computeVerticalScrollRange(state)
        }
    }
}
