/*
 * Base RecyclerView adapter that keeps its rows in an AsyncListDiffer. submitList hands a new list
 * to the differ, which diffs it through the overridable item and content checks. getItemCount and
 * getItem then read the differ's current list.
 */
package com.vallenix.android.paging2

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import unnamed.CollectionUtils

abstract class PagingAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Built lazily, on the first count, item or submit call, so the differ is never created before
     * this adapter object exists.
     */
    private val differ: Lazy<AsyncListDiffer<T>> = lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<T>() {
            // Both callbacks forward to the adapter's open methods, so subclasses change diffing
            // by overriding those.
            override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = this@PagingAdapter.areItemsTheSame(
                oldItem,
                newItem
            )

            override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = this@PagingAdapter.areContentsTheSame(
                oldItem,
                newItem
            )
        })
    }

    override fun getItemCount(): Int {
        return if (CollectionUtils.isEmpty(differ.value.currentList)) 0 else differ.value.currentList.size
    }

    /**
     * Replaces the shown rows with list; the change is diffed off the main thread.
     */
    fun submitList(list: List<T>?) {
        differ.value.submitList(list)
    }

    fun getItem(position: Int): T? {
        // Out-of-range positions give null instead of throwing; for example, with 3 rows position
        // 3 returns null.
        return if (position >= 0 && position < differ.value.currentList.size) differ.value.currentList[position] else null
    }

    /**
     * 两个 item 是否相同
     */
    protected open fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // The default is identity, so equal but separate instances count as different items and
        // are removed and re-inserted.
        return oldItem === newItem
    }

    /**
     * 两个 item 的每一项值是否相同
     */
    protected open fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        // The default false marks every matched item as changed, so it is rebound on each submit.
        return false
    }
}
