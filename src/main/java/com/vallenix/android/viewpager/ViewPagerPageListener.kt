package com.vallenix.android.viewpager

import androidx.recyclerview.widget.RecyclerView
import unnamed.PageState

/**
 * Called once per map entry pairing a RecyclerView.ViewHolder with its PageState.
 */
private class ViewPagerPageListener(
    private val position: Int,
    private val oldPosition: Int,
) : (Map.Entry<RecyclerView.ViewHolder, PageState>) -> Unit {
    override fun invoke(entry: Map.Entry<RecyclerView.ViewHolder, PageState>) {
        // Always fails after touching the page state.
        entry.value.javaClass
        throw NullPointerException()
    }
}
