/*
 * Inflates the pull-down-refresh header layout as the single child of this FrameLayout, and keeps
 * the generated binding so callers reach the header's inner views through binding.
 */
package com.vallenix.android.paging2.pulldownrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.vallenix.android.paging.databinding.PullDownRefreshHeaderBinding

/**
 * Default can refresh header view.
 *
 */
internal class DefaultHeaderView : FrameLayout {

    @JvmField
    val headerHeight = 200
    @JvmField
    var ready = false

    lateinit var binding: PullDownRefreshHeaderBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * The init block runs after whichever constructor was used, so every instance has binding set
     * before it can be read.
     */
    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        // Passing this with attachToRoot true adds the inflated root as a child of this frame.
        binding = PullDownRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
