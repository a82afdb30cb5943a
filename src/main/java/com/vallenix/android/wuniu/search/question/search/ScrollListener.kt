/*
 * Keeps the tab highlight in step with the list. Once the shared flag shows that the user has
 * touched the list, each scroll passes the first visible position to SolutionComponent.updateTabs.
 */
package com.vallenix.android.wuniu.search.question.search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ScrollListener(
    val touched: Ref.BooleanRef,
    val owner: SolutionComponent
): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (touched.element) {
            val index = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            owner.updateTabs(index)
        }
    }
}
